/*
 * A dialog asking the member to allow notifications, with Allow and Later buttons forwarded to a
 * Listener. The listener is a plain property, so the host must set it. Without one, the buttons
 * only close the dialog.
 */
package com.nineyi.postnotification

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.nineyi.R
import permission.PostNotificationMode

/** Asks whether the shop may send notifications, before the system prompt. */
class PostNotificationDialog : DialogFragment() {
    interface Listener {
        fun onAllow()
        fun onLater()
    }

    var mode: PostNotificationMode = PostNotificationMode.REQUEST
    var listener: Listener? = null

    /**
     * Closing the dialog with back or an outside tap calls neither listener method.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.post_notification_dialog_title)
            .setMessage(R.string.post_notification_dialog_message)
            .setPositiveButton(R.string.post_notification_dialog_allow) { _, _ -> listener?.onAllow() }
            .setNegativeButton(R.string.post_notification_dialog_later) { _, _ -> listener?.onLater() }
            .create()
}
