/*
 * Requests post-notification permission at most once per activity instance. The first event marks
 * the activity as requested and stores a flag in permission preferences, and on TIRAMISU or later
 * it shows a non-cancelable request dialog.
 */
package app.callbacks

import android.os.Build
import androidx.lifecycle.Observer
import com.nineyi.MainActivity
import com.nineyi.postnotification.PostNotificationDialog
import permission.PostNotificationMode

class PostNotificationObserver(private val activity: MainActivity) : Observer<Any> {
    override fun onChanged(value: Any) {
        value as PostNotificationEvent
        // Once the flag is set, later events are ignored, even on older platforms where no dialog
        // was shown.
        if (activity.isPostNotificationRequested) return
        activity.isPostNotificationRequested = true
        setPermissionSettingSuccessToSP()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val dialog = PostNotificationDialog()
            dialog.setCancelable(false)
            dialog.mode = PostNotificationMode.REQUEST
            dialog.listener = PostNotificationDialogListener(activity)
            dialog.show(activity.supportFragmentManager, "postNotificationDialog")
        }
    }

    private fun setPermissionSettingSuccessToSP() {
        val editor = activity.permissionPreferences.sharedPreferences.edit()
        editor.putBoolean("com.nineyi.reuqest.post.notification.permission", true)
        editor.apply()
    }
}
