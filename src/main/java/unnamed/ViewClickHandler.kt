/*
 * Handles clicks from several unrelated screens with one listener and picks the action by the
 * integer type given at construction. The target is cast to the class that its type expects, so a
 * mismatched pair throws ClassCastException on click. Type 0 feeds a product card's nearby-stocks
 * callback. Types 1 to 4 dismiss, delegate, check connectivity or navigate, and any other value
 * resets brightness and dismisses the referral popup.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.WindowManager
import com.nineyi.floatingtoolbox.view.FloatingToolbox
import com.nineyi.brivanor.v3.cardmanager.forgetcard.ForgetMemberCardFragment
import com.nineyi.referee.EmployeeReferralCodePopup
import connectivity.ConnectivityCheck
import app.widget.LoadingHost
import regularorder.OrderInstructionHost
import router.Router

class ViewClickHandler(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // Missing store info falls back to id 0 and an empty code and name, and getStoreInfo()
            // is called once for each of the three values.
            0 -> (target as ProductCardView).nearByStocksClickListener?.invoke(
                target.vm.getStoreInfo()?.storeId ?: 0,
                target.vm.getStoreInfo()?.storeCode ?: "",
                target.vm.getStoreInfo()?.storeName ?: ""
            )
            1 -> (target as FloatingToolbox).toolboxDialog.dismiss()
            2 -> (target as ForgetMemberCardFragment).getViewModel().handleClick()
            3 -> ConnectivityCheck((target as LoadingHost).context).check()
            4 -> {
                val host = target as OrderInstructionHost
                Router.build("com.nineyi.base.router.args.RegularOrderInstructionFragment")
                    .navigate(host.context, null)
            }
            else -> {
                val popup = target as EmployeeReferralCodePopup
                val context = popup.context
                // 關閉前還原系統預設螢幕亮度
                if (context is Activity) {
                    val attributes = context.window.attributes
                    // No override, so the window follows the system brightness.
                    attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                    context.window.attributes = attributes
                }
                popup.dismiss()
            }
        }
    }
}
