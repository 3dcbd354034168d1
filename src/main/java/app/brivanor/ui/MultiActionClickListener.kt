/*
 * Sends a click to one of four unrelated actions chosen by internalActionId. Each action casts
 * target to the type it needs. The actions open the point swap web view, open coupon products,
 * open the system notification settings for this app with an optional channel, or dismiss a wallet
 * screenshot dialog and possibly launch the wallet.
 */
package app.brivanor.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.nineyi.module.coupon.ui.product.CouponProductFragment
import com.payments91app.sdk.wallet.ScreenshotButtonListener
import navigation.Navigator
import notification.NotificationChannelSettings
import router.Router
import wallet.ui.WalletLauncher

/**
 * internalActionId picks the type of `target`: 0 LoyaltyPointPageView, 1 CouponProductFragment, 2
 * NotificationChannelSettings, anything else ScreenshotButtonListener. A mismatch throws
 * ClassCastException.
 */
class MultiActionClickListener(private val target: Any, private val internalActionId: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (internalActionId) {
            0 -> {
                Router.create(Bundle(), "com.nineyi.base.router.args.PointSwapRelayWebView").navigate((target as LoyaltyPointPageView).view.context, null)
            }
            1 -> Navigator.openCouponProduct((target as CouponProductFragment).context)
            2 -> {
                val settings = target as NotificationChannelSettings
                val context = settings.context
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", settings.context.packageName)
                val channelId = settings.channelId
                if (channelId != null) {
                    intent.putExtra("android.provider.extra.CHANNEL_ID", channelId)
                }
                // FLAG_ACTIVITY_NEW_TASK lets the settings screen start from a context that may
                // not be an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            else -> {
                val dialog = target as ScreenshotButtonListener
                dialog.dismiss()
                val activity = dialog.requireActivity()
                // The wallet launches only when the activity's fragment back stack is empty.
                // Otherwise the click only dismisses the dialog.
                if (activity.supportFragmentManager.backStackEntryCount <= 0) {
                    WalletLauncher.launchWalletInsteadOfScreenshot(activity, null, null, 7)
                }
            }
        }
    }
  }
