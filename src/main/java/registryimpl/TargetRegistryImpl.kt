/*
 * Turns a push message or a shop url into the action that opens it. fromMessage lowercases the
 * target type. Web and pay types open their CustomField1 url in the web view, and the named screen
 * types open their route with CustomField1 in the extras. fromUrl rebuilds such a message from a
 * shop url's path and passes it to fromMessage.
 */
package registryimpl

import android.content.Context
import android.net.Uri
import android.os.Bundle
import action.TargetAction
import app.navigation.WebViewNavigation
import com.nineyi.data.model.NotifyMessage
import com.nineyi.web.WebViewContentActivity
import config.AppConfig
import pay.PayTargetType
import registry.TargetHandlerProvider
import router.Routes

/** The app's link targets: a target type names a screen; a web or pay target carries its url. */
class TargetRegistryImpl : TargetHandlerProvider {

    private class RouteTarget(private val route: String, private val field: String?) : TargetAction {
        override fun execute(context: Context?) {
            val meta = Routes.of(route)
            // The route's extras get the field under TARGET_FIELD only when one was given.
            field?.let { meta.extras.putString(TARGET_FIELD, it) }
            meta.navigate(context, null)
        }

        override fun isEnabled() = true
    }

    fun fromMessage(msg: NotifyMessage): TargetAction? {
        val type = msg.TargetType?.lowercase() ?: return null
        val payTarget = PayTargetType.from(type)
        if (type in WEB_TARGETS || payTarget != PayTargetType.Unknown) {
            // A web or pay target without a url gives no action.
            val url = msg.CustomField1 ?: return null
            return WebViewNavigation().apply {
                extras = Bundle().apply { putString(WebViewContentActivity.URL, url) }
                enabled = true
            }
        }
        // A type in neither list gives null; home and shop open the same route.
        return ROUTES[type]?.let { RouteTarget(it, msg.CustomField1) }
    }

    /** A link to the shop's own site opens its target; any other url has none. */
    fun fromUrl(url: String?): TargetAction? {
        val uri = Uri.parse(url ?: return null)
        // A url on any other host gives null, as does a null url.
        if (uri.host != AppConfig.getDomain()) return null
        val segments = uri.pathSegments
        val msg = NotifyMessage()
        // The third and fourth path segments are the type and the field: /a/b/coupon/5 gives
        // coupon with field 5.
        if (segments.size > 2) msg.TargetType = segments[2]
        if (segments.size > 3) msg.CustomField1 = segments[3]
        return fromMessage(msg)
    }

    companion object {
        /** The target's field (an id, a code), in the screen's extras. */
        const val TARGET_FIELD = "com.nineyi.target.field"

        private val WEB_TARGETS = setOf("web", "url", "customurl")

        private val ROUTES = mapOf(
            "home" to Routes.routingShopHome,
            "shop" to Routes.routingShopHome,
            "member" to Routes.routingMemberZone,
            "loyaltypoint" to Routes.routingMemberLoyaltyPoint,
            "coupon" to Routes.routingCouponList,
            "trace" to Routes.routingTraceList,
            "tradesorder" to Routes.routingMyTradesOrder,
            "search" to Routes.routingSearchResult,
            "salepagecategory" to Routes.routingSalePageCategory,
            "shoppingcart" to Routes.routingShoppingCart,
        )
    }
}
