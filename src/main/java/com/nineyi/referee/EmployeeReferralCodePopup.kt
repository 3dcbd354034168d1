/*
 * Builds an alert dialog whose message holds three string arguments, one per line; after the
 * dialog shows, the OK button's click goes to a handler.
 */
package com.nineyi.referee

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.nineyi.R

/** Shows the employee who referred the member: name, employee code and referral code. */
class EmployeeReferralCodePopup : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // A missing argument becomes an empty line, so the message always has three lines.
        val message = listOf("arg_employee_name", "arg_employee_code", "arg_employee_referral_code")
            .joinToString("\n") { args.getString(it).orEmpty() }
        // The click listener is set in the show listener because getButton returns the button only
        // once the dialog is shown.
        return AlertDialog.Builder(requireContext()).setTitle(R.string.employee_referral_title).setMessage(message)
            .setPositiveButton(R.string.ok, null).create()
            .apply { setOnShowListener { getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(unnamed.ViewClickHandler(this@EmployeeReferralCodePopup, 5)) } }
    }
}
