/*
 * Shows a two-button AlertDialog and reports the choice through onBtnClickListener and the
 * dismissal through onDismissListener. Both are read when the event happens, so either can be set
 * any time before then.
 */
package com.nineyi.base.screenshotdetect

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.nineyi.R

/** After a screenshot: asks to let the app read the shopper's pictures. */
class ScreenshotRequestDialog : DialogFragment() {
    /**
     * onAllow is called by the positive button and onDecline by the negative one.
     */
    interface OnBtnClickListener {
        fun onAllow()
        fun onDecline()
    }

    var onDismissListener: DialogInterface.OnDismissListener? = null
    var onBtnClickListener: OnBtnClickListener? = null
    var listener: Any? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.screenshot_request_dialog_title)
            .setMessage(R.string.screenshot_request_dialog_message)
            .setPositiveButton(R.string.screenshot_request_dialog_allow) { _, _ -> onBtnClickListener?.onAllow() }
            .setNegativeButton(R.string.screenshot_request_dialog_decline) { _, _ -> onBtnClickListener?.onDecline() }
            .create()

    /**
     * Calls super first so DialogFragment does its own dismissal handling. The extra listener then
     * runs on every dismissal, including the one that follows a button press.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }
}
