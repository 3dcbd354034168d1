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

/**
 * Kind 0 opens the member card manager, 1 submits the coupon transfer input, and any other value
 * reloads the staff board. The instance must be that fragment type.
 */
internal class FragmentClickListener(
    private val instance: Fragment,
    private val kind: Int,
) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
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
                val view = instance as StaffBoardListFragment
                // The primary loader wins over the secondary one. If neither is enabled, the
                // fallback loader is reset instead.
                if (view.primaryLoader.enabled) {
                    view.primaryLoader.load(StaffBoardCallback(view))
                } else if (view.secondaryLoader.enabled) {
                    view.secondaryLoader.load { view.show(it) }
                } else {
                    view.fallbackLoader.reset(null)
                }
            }
        }
    }
}
