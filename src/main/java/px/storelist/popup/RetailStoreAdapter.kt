/*
 * Binds delivery store entries into rows of the store list popup. Each row shows the store name
 * and distance, marks the store that matches the saved current store id, and picks a selected or
 * normal background from isSelected. A tap reports the row's store id through onItemClick. Rows
 * are built by inflating the item layout and binding its three text views by hand.
 */
package px.storelist.popup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callbacks.IdRes2
import app.callbacks.Layouts
import app.callbacks.SearchDrawables
import app.callbacks.SearchStrings
import binding.RetailStoreItemBinding
import app.prefs.PxPreferences as PxPrefs
import retail.address.data.DeliveryAddress

@StabilityInferred(parameters = 0)
internal class RetailStoreAdapter(val pxPrefs: PxPrefs) : RecyclerView.Adapter<RetailStoreAdapter.StoreViewHolder>() {
    /**
     * Assigning this does not refresh the list by itself, so notifyDataSetChanged must follow, as
     * the show-list handlers do.
     */
    var stores: List<DeliveryAddress> = emptyList()
    /**
     * Receives the tapped row's storeId, and taps are dropped while this is null.
     */
    var onItemClick: ((storeId: Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return stores.size
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val storeItem = stores[position]
        holder.binding.storeName.run { text = storeItem.storeName }
        holder.binding.distance.run {
            text = holder.binding.rootView.context.getString(SearchStrings.retail_store_delivery_store_list_popup_store_distance,
                storeItem.distance.toString())
        }
        holder.binding.currentStoreTitle.run {
            // The current store id is checked on each bind, so a change only shows once the row is
            // rebound.
            this.visibility = if (this@RetailStoreAdapter.pxPrefs.currentStoreId() == storeItem.storeId) View.VISIBLE else View.GONE
        }
        holder.binding.rootView.run {
            background = if (storeItem.isSelected) {
                AppCompatResources.getDrawable(holder.binding.rootView.context,
                    SearchDrawables.select_retail_store_list_popup_item_selected_bg)
            } else {
                AppCompatResources.getDrawable(holder.binding.rootView.context,
                    SearchDrawables.select_retail_store_list_popup_item_normal_bg)
            }
            // The listener is set again on each bind, so a recycled row reports its new store
            // rather than the one it showed before.
            setOnClickListener { onItemClick?.invoke(storeItem.storeId) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(Layouts.retail_store_list_popup_item, parent, false)
        // 依序找出必要的子 View，缺少時以該 id 的資源名稱拋出例外
        var missingId = IdRes2.current_store_title
        val currentStoreTitle = ViewBindings.findChildViewById<TextView>(view, missingId)
        if (currentStoreTitle != null) {
            missingId = IdRes2.distance
            val distance = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (distance != null) {
                missingId = IdRes2.store_name
                val storeName = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (storeName != null) {
                    // The cast needs the item layout's root to be a ConstraintLayout, and any
                    // other root throws ClassCastException.
                    val binding = RetailStoreItemBinding(view as ConstraintLayout, currentStoreTitle, distance, storeName)
                    return StoreViewHolder(binding)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    inner class StoreViewHolder(val binding: RetailStoreItemBinding) : RecyclerView.ViewHolder(binding.rootView)
}
