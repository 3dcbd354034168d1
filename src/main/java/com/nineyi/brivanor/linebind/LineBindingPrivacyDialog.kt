/*
 * Builds the privacy-terms dialog from its layout and keeps its agree box and positive button as
 * fields. The button starts unclickable, and taps on the agree box go to ClickDispatcher with this
 * fragment and the code 1.
 */
package com.nineyi.brivanor.linebind

import android.app.Dialog
import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import app.callbacks.ClickDispatcher
import com.nineyi.R

/** Asks to agree to the privacy terms before binding a LINE account. */
class LineBindingPrivacyDialog : DialogFragment() {
    /**
     * Set in onCreateDialog, so reading either field before then throws.
     */
    lateinit var agreeCheckBox: CheckBox
    lateinit var positiveBtn: TextView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireContext())
        dialog.setContentView(R.layout.dialog_line_binding_privacy)
        // The !! makes a layout without these ids fail here rather than later.
        agreeCheckBox = dialog.findViewById(R.id.line_binding_agree)!!
        positiveBtn = dialog.findViewById(R.id.line_binding_positive)!!
        positiveBtn.isClickable = false
        agreeCheckBox.setOnClickListener(ClickDispatcher(this, 1))
        return dialog
    }
}
