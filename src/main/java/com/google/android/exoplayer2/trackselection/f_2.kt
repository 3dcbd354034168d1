package com.google.android.exoplayer2.trackselection

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.payments91app.sdk.wallet.CreditCardMode
import kotlin.jvm.functions.Function0
import dialog.DialogHelper
import wallet.ui.StringIds

class f_2(
    val a: Any,
    val b: Any,
) : FragmentResultListener {

    override fun onFragmentResult(key: String, bundle: Bundle) {
        val fragment = a as Fragment
        val onSuccess = b as Function0<*>
        if (key.hashCode() == -1089322216 && key == "add.credit.card") {
            val errorMessage = bundle.getString("add.credit.card.error.message")
            val companion = CreditCardMode.Companion
            val modeParam = bundle.getString("param2")
            val mode = companion.fromValue(modeParam)
            if (errorMessage == null) {
                val addCreditCardSuccess = when (mode) {
                    CreditCardMode.Add -> StringIds.add_credit_card_success
                    CreditCardMode.Instalment -> StringIds.open_instalment_success
                }
                val message = fragment.getString(addCreditCardSuccess)
                Toast.makeText(fragment.requireContext(), message, 0).show()
                onSuccess.invoke()
            } else {
                val activity = fragment.requireActivity()
                DialogHelper.showErrorDialog(activity, message = errorMessage)
            }
        }
    }
}
