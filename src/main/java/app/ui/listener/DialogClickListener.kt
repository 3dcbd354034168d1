/*
 * Handles a dialog button click by running one of five actions chosen by kind, each of which casts
 * target to the type that action needs.
 */
package app.ui.listener

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import app.lifecycle.ActivityStack
import app.ui.extras.SocialShareHelper
import app.verification.VerificationHelper
import com.nineyi.membercard.MonthYearPickerDialog
import com.nineyi.module.login.fragments.AbstractLoginFragment
import com.nineyi.module.login.fragments.LoginThirdPartyPhoneVerifyFragment
import com.nineyi.scan.BarcodeScannerActivity

/**
 * target must match kind (0 picker dialog, 1 login fragment, 2 verification helper, 3 scanner
 * activity, otherwise FragmentActivity), or the cast throws ClassCastException.
 */
class DialogClickListener(@JvmField val target: Any, @JvmField val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val monthYearPickerDialog = target as MonthYearPickerDialog
                monthYearPickerDialog.dialog?.cancel()
            }
            1 -> {
                val loginFragment = target as LoginThirdPartyPhoneVerifyFragment
                // Cancels the pending login before closing the dialog and finishing the hosting
                // activity, if the fragment is still attached.
                AbstractLoginFragment.getLoginManager().cancelLogin()
                dialog.dismiss()
                loginFragment.activity?.finish()
            }
            2 -> {
                val verificationHelper = target as VerificationHelper
                verificationHelper.complete(false)
            }
            3 -> {
                val barcodeScannerActivity = target as BarcodeScannerActivity
                val executor = barcodeScannerActivity.barcodeScannerExecutor
                // Restarts scanning only when the executor holds a camera.
                if (executor.camera != null) {
                    executor.start()
                }
            }
            else -> {
                val activity = target as FragmentActivity
                SocialShareHelper.openApp(activity, "com.facebook.katana")
                // Finishes the activity only when another activity remains on the stack.
                if (ActivityStack.activities.size > 1) {
                    activity.finish()
                }
            }
        }
    }
}
