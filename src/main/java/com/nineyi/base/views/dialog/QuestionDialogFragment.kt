/*
 * Builds an AlertDialog from the "title", "message", "positiveButtonText" and "negativeButtonText"
 * arguments. requireArguments throws if none were set. The listeners are read when the dialog is
 * created, so they must be set before it is shown.
 */
package com.nineyi.base.views.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** A question: its title and message from the arguments, with a positive and a negative button. */
class QuestionDialogFragment : DialogFragment() {
    /**
     * These are plain fields, so a recreated fragment starts with both null. A button whose text
     * argument is missing is not shown.
     */
    var positiveButtonListener: DialogInterface.OnClickListener? = null
    var negativeButtonListener: DialogInterface.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title"))
            .setMessage(args.getString("message"))
            .setPositiveButton(args.getString("positiveButtonText"), positiveButtonListener)
            .setNegativeButton(args.getString("negativeButtonText"), negativeButtonListener)
            .create()
    }
}
