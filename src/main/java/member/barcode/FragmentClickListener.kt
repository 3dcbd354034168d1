/*
 * Handles fragment clicks by an integer kind. Kind 0 opens the member card manager from the
 * barcode dialog, and kind 1 only logs. Any other kind reloads a staff board list fragment through
 * the first of its loaders that is enabled, and resets the fallback loader when neither is.
 */
package member.barcode

import android.view.View

import androidx.fragment.app.Fragment

import com.nineyi.base.router.args.MemberCardManagerActivityArgs
import com.nineyi.brivanor.barcode.membarcode.MemberBarCodeDialogFragment
import app.ui.extras.ErrorReporter
import com.nineyi.staffboard.StaffBoardListFragment

import config.AppConfig
import staffboard.StaffBoardCallback
import router.Router

internal class FragmentClickListener(
    private val instance: Fragment,
    private val kind: Int,
) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Kind 0 and the default branch cast instance, so a fragment that does not match
                // its kind throws ClassCastException.
                val fragment = instance as MemberBarCodeDialogFragment
                Router.route(
                    MemberCardManagerActivityArgs(AppConfig.isFullfillVipCodeInfo())
                ).navigate(fragment.context, null)

            }

            1 -> {
                // The coupon transfer screen is not in this build yet.
                ErrorReporter.getInstance().log("coupon transfer input: no coupon transfer screen")
            }

            else -> {
                val fragment = instance as StaffBoardListFragment
                // The primary loader takes precedence over the secondary one, and the secondary
                // loader's result goes straight to fragment.show.
                if (fragment.primaryLoader.enabled) {
                    fragment.primaryLoader.load(StaffBoardCallback(fragment))
                } else if (fragment.secondaryLoader.enabled) {
                    fragment.secondaryLoader.load { fragment.show(it) }
                } else {
                    fragment.fallbackLoader.reset(null)
                }
            }
        }
    }
}
