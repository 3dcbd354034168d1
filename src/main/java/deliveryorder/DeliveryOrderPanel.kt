package deliveryorder

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.Analytics
import res.R
import ui2.HandlerClickListener
import ui2.MultiActionClickListener
import ui2.OrderListClickListener

/**
 * The delivery store's trades-order panel: its title expands it to show the trades-order list
 * entry; tapped again, it collapses the panel and hides the entry.
 */
class DeliveryOrderPanel(context: Context) : LinearLayout(context) {
    var expandState = ExpandState.Collapse
        private set

    private val title = TextView(context).apply {
        setText(R.string.my_trades_order_title)
        setOnClickListener(MultiActionClickListener(this@DeliveryOrderPanel, 2))
    }
    private val orderList = TextView(context).apply {
        setText(R.string.retail_store_delivery_trades_order_list)
        setOnClickListener(OrderListClickListener(this@DeliveryOrderPanel, 1))
        visibility = View.GONE
    }

    init {
        orientation = VERTICAL
        addView(title)
        addView(orderList)
    }

    fun setExpandState(state: ExpandState) {
        expandState = state
        orderList.visibility = if (state == ExpandState.Expand) View.VISIBLE else View.GONE
        title.setOnClickListener(if (state == ExpandState.Expand) HandlerClickListener(this, 5) else MultiActionClickListener(this, 2))
    }

    /** Called once the panel has collapsed. */
    fun onCollapsed() {
        orderList.visibility = View.GONE
    }

    fun trackClick(label: String) {
        Analytics.get().sendEvent(null, null, label)
    }
}
