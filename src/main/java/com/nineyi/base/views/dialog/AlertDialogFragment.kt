package com.nineyi.base.views.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * An alert built from its arguments: "title", "message", "cancelable", "positiveButtonText" and
 * "negativeButtonText". A button shows only when its text is given; it runs its listener, if any.
 */
class AlertDialogFragment : DialogFragment() {
    @JvmField
    var positiveListener: (() -> Any?)? = null

    @JvmField
    var negativeListener: (() -> Any?)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        isCancelable = args.getBoolean("cancelable", true)
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title"))
            .setMessage(args.getString("message"))
        args.getString("positiveButtonText")?.let { text ->
            builder.setPositiveButton(text) { _, _ -> positiveListener?.invoke() }
        }
        args.getString("negativeButtonText")?.let { text ->
            builder.setNegativeButton(text) { _, _ -> negativeListener?.invoke() }
        }
        return builder.create()
    }
}
