package com.nineyi.base.views.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.nineyi.R

/** An error message with one button; the listener runs when it is pressed. */
class ErrorDialogFragment : DialogFragment() {
    var listener: (() -> Any?)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext()).setTitle(args.getString("title")).setMessage(args.getString("message"))
            .setPositiveButton(R.string.ok) { _, _ -> listener?.invoke() }.create()
    }
}
