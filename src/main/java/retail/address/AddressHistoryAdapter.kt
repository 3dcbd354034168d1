/*
 * Lists plain address strings and draws an 18 dp black record icon to the left of each one. A
 * tapped row's string is reported through onItemClick. The callback is optional, and with no
 * callback a tap does nothing.
 */
package retail.address

import android.util.TypedValue
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.Layouts
import app.databinding.ItemRetailStoreHistoryAddressBinding
import app.icon.IconDrawables
import app.res.ColorResources
import app.res.StringRes
import app.ui.inflater

@StabilityInferred(parameters = 0)
class AddressHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClick: ((String) -> Unit)? = null

    /**
     * Assigning a new list does not notify the adapter, so the caller has to notify it after
     * replacing the list.
     */
    var addresses: List<String> = emptyList()

    override fun getItemCount(): Int = addresses.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AddressHistoryViewHolder
        val address = addresses[position]

        holder.binding.root.setOnClickListener {
            // Reads the list again when tapped, using the position captured at bind time, so it
            // reports the string in whatever list is current at that moment.
            onItemClick?.invoke(addresses[position])
        }
        holder.binding.retailStoreHistoryAddress.text = address
        holder.binding.retailStoreHistoryAddress.setCompoundDrawablesWithIntrinsicBounds(
            IconDrawables.iconDrawable(
                context = holder.binding.root.context,
                iconCode = StringRes.icon_record,
                size = 18f,
                sizeUnit = TypedValue.COMPLEX_UNIT_DIP,
                color = holder.binding.root.context.getColor(ColorResources.cms_color_black)
            ),
            null, null, null
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.inflater()
            .inflate(Layouts.item_retail_store_history_address, parent, false)
        val binding = ItemRetailStoreHistoryAddressBinding.bind(inflater)
        return AddressHistoryViewHolder(binding)
    }

    @StabilityInferred(parameters = 0)
    class AddressHistoryViewHolder(val binding: ItemRetailStoreHistoryAddressBinding) :
        RecyclerView.ViewHolder(binding.root)
}
