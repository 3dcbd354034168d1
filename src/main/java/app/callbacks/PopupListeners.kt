package app.callbacks

import android.content.DialogInterface
import com.nineyi.MainActivity
import com.nineyi.base.screenshotdetect.ScreenshotRequestDialog
import com.nineyi.popupad.PopupAd
import com.nineyi.postnotification.PostNotificationDialog
import permission.PermissionManager

/** The popup ad closed: the next popup in the queue. */
class PopupAdListener(private val activity: MainActivity) : PopupAd.Listener {
    override fun onClose() = activity.popupManager.showNext()
}

/** Allow asks for the permission; Later goes on to the next popup. */
class PostNotificationDialogListener(private val activity: MainActivity) : PostNotificationDialog.Listener {
    override fun onAllow() {
        PermissionRequestAction(activity).invoke()
    }

    override fun onLater() {
        PostNotificationLaterAction(activity).invoke()
    }
}

/** Allow asks for the image permission through the activity; Not now records the decline. */
class ScreenshotDialogClickListener(private val activity: MainActivity) : ScreenshotRequestDialog.OnBtnClickListener {
    override fun onAllow() =
        activity.permissionHelper.request(activity, InitCompleteCallback(MainActivityHolder(activity)), PermissionManager.READ_IMAGES)

    override fun onDecline() = activity.onScreenshotRequestDeclined()
}

/** The screenshot prompt closed: the next popup in the queue. */
class ScreenshotDialogDismissListener(private val activity: MainActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) = ActivityDismissListener(activity).onDismiss(dialog)
}
