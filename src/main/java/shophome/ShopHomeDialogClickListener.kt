package shophome

import android.view.View
import app.route.LoginRouter
import couponroute.CouponRoutes
import router.Routes

/**
 * The coupon dialog's button: the log-in dialog starts login; the others open the coupon's detail
 * (couponId), or the coupon list when there is none or no detail screen.
 */
class ShopHomeDialogClickListener(
    private val event: ShopHomeDialogEvent,
    private val helper: ShopHomeDialogHelper,
    private val couponId: Long,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = helper.activity
        if (event is ShopHomeDialogEvent.FirstDownloadV2) return LoginRouter.getInstance().startLogin(activity)
        val list = { Routes.of(Routes.routingCouponList).navigate(activity, null) }
        if (couponId == -1L) list() else CouponRoutes.toCouponDetail(couponId, 0L, "ShopHomeDialog").navigate(activity, list)
    }
}
