/*
 * On the first screenshot event, marks the activity as requested, notifies it and shows a
 * non-cancelable request dialog with dismiss and click listeners. Later events only register the
 * screenshot detector.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.nineyi.MainActivity
import com.nineyi.base.screenshotdetect.ScreenshotRequestDialog

class ScreenshotDialogObserver(private val activity: MainActivity) : Observer<Any> {
    override fun onChanged(value: Any) {
        value as ScreenshotEvent
        // The flag is set before the dialog is shown, so repeated events don't stack dialogs.
        if (!activity.isScreenshotRequested) {
            activity.isScreenshotRequested = true
            activity.onScreenshotRequestShown()
            val dialog = ScreenshotRequestDialog()
            dialog.setCancelable(false)
            dialog.onDismissListener = ScreenshotDialogDismissListener(activity)
            dialog.onBtnClickListener = ScreenshotDialogClickListener(activity)
            dialog.show(activity.supportFragmentManager, "screenshotRequestDialog")
        } else {
            activity.screenshotDetector.register()
        }
    }
}
