/*
 * Works like the buy-again adapter: each order shows its store name and order code in a padded
 * TextView. A tap hands the order to the listener set by setHighlightOnClickListener.
 */
package cateringorders

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cmsdata.CateringReservationOrder
import cmslist.CmsType

/** The shopper's catering reservation orders, side by side; a tap reports the order. */
class CateringReservationOrderAdapter : RecyclerView.Adapter<CateringReservationOrderAdapter.Holder>() {
    private var list: List<CateringReservationOrder> = emptyList()
    /**
     * The default does nothing, so taps made before a listener is set are ignored.
     */
    private var onClick: (CateringReservationOrder) -> Unit = {}
    private var cmsType: CmsType? = null

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * This replaces the list without notifying the adapter.
     */
    fun setData(orders: List<CateringReservationOrder>) { list = orders }

    fun setHighlightOnClickListener(listener: (CateringReservationOrder) -> Unit) { onClick = listener }

    fun setCmsType(type: CmsType) { cmsType = type }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply { setPadding(16, 16, 16, 16) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val order = list[position]
        // For example, store "A" with order code "123" shows as "A 123".
        holder.text.text = order.storeName + " " + order.orderCode
        holder.text.setOnClickListener { onClick(order) }
    }
}
