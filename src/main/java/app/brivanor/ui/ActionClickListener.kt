package app.brivanor.ui

import android.content.DialogInterface
import android.content.Intent
import com.nineyi.module.shoppingcart.ui.checkoutanddelivery.ShoppingCartCheckoutAndDeliveryFragment
import config.AppConfig
import payment.PaymentType

/**
 * methodId picks both the action and the type of `target`: 0 expects LoyaltyPointPageView, any other
 * value ShoppingCartCheckoutAndDeliveryFragment. A mismatch throws ClassCastException.
 */
class ActionClickListener(private val target: Any, private val methodId: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (methodId) {
            0 -> {
                (target as LoyaltyPointPageView).presenter.loadData(false)
            }
            else -> {
                val fragment = target as ShoppingCartCheckoutAndDeliveryFragment
                val packageName = AppConfig.getPaymentSetting(PaymentType.GooglePay)?.packageName
                var intent: Intent? = null
                try {
                    val packageManager = fragment.requireContext().packageManager
                    // A null package name throws here through `!!` and is caught below, leaving
                    // intent null.
                    intent = packageManager.getLaunchIntentForPackage(packageName!!)
                } catch (e: Exception) {
                    // No package name or no launchable app: nothing to open
                }
                // With no launchable app the click does nothing.
                if (intent != null) {
                    fragment.startActivity(intent)
                }
            }
        }
    }
}
