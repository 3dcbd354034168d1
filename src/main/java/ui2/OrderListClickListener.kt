/*
 * Handles two click actions picked by an integer code: declining a screenshot request, or opening
 * the trade-order list from a delivery order panel. Any code other than 0 takes the panel branch.
 */
package ui2

import android.view.View
import app.callbacks.MainActivityHolder
import com.nineyi.base.router.args.MyTradesOrderArgs
import com.nineyi.base.screenshotdetect.ScreenshotRequestDialog
import deliveryorder.DeliveryOrderPanel
import res.R
import app.route.RouteBuilder

class OrderListClickListener(private val target: Any, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> (target as ScreenshotRequestDialog).also { dialog ->
                val listener = dialog.listener
                // The decline is reported only when the dialog has a listener, which must be a
                // MainActivityHolder; the dialog closes either way.
                if (listener != null) {
                    (listener as MainActivityHolder).activity.onScreenshotRequestDeclined()
                }
                dialog.dismiss()
            }
            else -> (target as DeliveryOrderPanel).apply {
                // Navigates by route name with a bundle built from args holding null.
                RouteBuilder.routeWithArgs(MyTradesOrderArgs(null).toBundle(), "com.nineyi.base.router.args.MyTradesOrder")
                    .navigate(context, null)
                trackClick(context.getString(R.string.fa_retail_store_delivery_trades_order_list))
            }
        }
    }
}
