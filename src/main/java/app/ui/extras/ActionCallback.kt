package app.ui.extras

import com.nineyi.MainActivity

/** Goes on after a dialog needs nothing more. */
class ActionCallback(private val activity: MainActivity) {
    fun run() = activity.handleDialogConfirm()
}
