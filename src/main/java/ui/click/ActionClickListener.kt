/*
 * Click listener that chooses an action by integer code and casts its untyped target to the type
 * that code expects: codes 0 and 1 run back navigation, 2 logs a cart analytics event and then
 * starts a connectivity check, and any other code invokes the target as a no-argument function.
 */
package ui.click

import android.view.View
import app.ads.Analytics
import app.callbacks.IdRes2 as IdRes
import app.res.StringRes
import app.ui.extras.ContentFragment
import com.nineyi.activity.ActivityDetailActivity
import com.nineyi.product.ProductPageActivity
import com.nineyi.ui.ProductBottomButton
import connectivity.ConnectivityCheck

class ActionClickListener(
    private val target: Any,
    private val actionType: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The target is checked only by the cast when the click fires, so a mismatched code and
        // target throws ClassCastException then, not when the listener is built.
        when (actionType) {
            0 -> { // ActivityDetailActivity: the content fragment may consume the back press first
                val activity = target as ActivityDetailActivity
                // With no ContentFragment in content_frame the safe call yields null, and null or
                // false both fall through to the dispatcher.
                if ((activity.supportFragmentManager.findFragmentById(IdRes.content_frame) as? ContentFragment)
                    ?.handleBackPressed() != true
                ) {
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
            1 -> { // ProductPageActivity back
                (target as ProductPageActivity).onBackPressedDispatcher.onBackPressed()
            }
            2 -> { // ProductBottomButton shopping cart
                val button = target as ProductBottomButton
                val fa_sale_page_check_shopping_cart =
                    button.context.getString(StringRes.fa_sale_page_check_shopping_cart)
                Analytics.get().logEvent(
                    button.context.getString(StringRes.fa_sale_page_check_shopping_cart_type),
                    null,
                    fa_sale_page_check_shopping_cart,
                    button.context.getString(StringRes.fa_sale_page),
                    null,
                    null,
                )
                ConnectivityCheck(button.context).check()
            }
            else -> {
                (target as Function0<*>).invoke()
            }
        }
    }
}
