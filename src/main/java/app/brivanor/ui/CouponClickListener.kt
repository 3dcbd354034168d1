package app.brivanor.ui

import android.view.View
import app.routing.RouteNames
import router.Routes

/** Opens the coupons that the member's points can be exchanged for. */
internal class CouponClickListener(private val pageView: LoyaltyPointPageView) : View.OnClickListener {
    override fun onClick(v: View?) {
        Routes.of(RouteNames.routingCouponPointExchangeListActivity).navigate(pageView.view.context, null)
    }
}
