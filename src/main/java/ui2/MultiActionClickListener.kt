/*
 * Handles three click actions picked by an integer code: a screenshot dialog's confirmation, a
 * coupon screen's back press, and expanding a delivery order panel. Codes other than 0 and 1 take
 * the panel branch, and each target must match its code's type.
 */
package ui2

import android.view.View
import app.callbacks.InitCompleteCallback
import app.callbacks.MainActivityHolder
import com.nineyi.base.screenshotdetect.ScreenshotRequestDialog
import com.nineyi.module.coupon.ui.detail.CouponDetailActivity
import deliveryorder.DeliveryOrderPanel
import deliveryorder.ExpandState
import permission.PermissionManager
import res.R

class MultiActionClickListener(private val target: Any, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> (target as ScreenshotRequestDialog).also { dialog ->
                val listener = dialog.listener
                // The permission request is skipped without a listener; when set, the listener
                // must be a MainActivityHolder, whose activity asks for image-read permission with
                // an InitCompleteCallback built from the holder, and the dialog closes in both
                // cases.
                if (listener != null) {
                    val holder = listener as MainActivityHolder
                    val activity = holder.activity
                    activity.permissionHelper.request(activity, InitCompleteCallback(holder), PermissionManager.READ_IMAGES)
                }
                dialog.dismiss()
            }
            1 -> (target as CouponDetailActivity).onBackPressedDispatcher.onBackPressed()
            else -> (target as DeliveryOrderPanel).apply {
                setExpandState(ExpandState.Expand)
                trackClick(context.getString(R.string.fa_retail_store_delivery_trades_order_click_to_expand))
            }
        }
    }
}
