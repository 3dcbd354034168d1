/*
 * Opens a trade's detail screen for an order id: it builds a redirect URL from the shop domain,
 * order id and shop id, wraps it in MyTradesDetailFragmentArgs and navigates through Router from
 * the page's fragment activity.
 */
package app.brivanor.ui

import com.nineyi.base.router.args.MyTradesDetailFragmentArgs
import global.AppGlobals
import router.Router

internal class TradeDetailOpener(private val page: LoyaltyPointPageView) : LoyaltyPointPageView.OrderClickListener {
    override fun onOrderClicked(orderId: String) {
        val url = "https://${AppGlobals.shopConfig.getDomain()}/V2/LoyaltyPoint/TradesOrderDetailRedirect?orderId=$orderId&shopId=${AppGlobals.shopConfig.getShopId()}"
        Router.create(MyTradesDetailFragmentArgs(url).toBundle(), "com.nineyi.base.router.args.MyTradesDetailV2")
            .navigate(page.fragment.activity, null)
    }
}
