/*
 * Handles the add-credit-card fragment result and ignores any other key. If there is no error
 * message, it shows a success toast chosen by the card mode from param2, then runs onSuccess. If
 * there is an error message, it is shown in an error dialog.
 */
package wallet.ui

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.payments91app.sdk.wallet.CreditCardMode
import dialog.DialogHelper

class AddCreditCardResultListener(
    val fragment: Fragment,
    val onSuccess: () -> Unit,
) : FragmentResultListener {

    override fun onFragmentResult(key: String, bundle: Bundle) {
        if (key == "add.credit.card") {
            val errorMessage = bundle.getString("add.credit.card.error.message")
            val modeParam = bundle.getString("param2")
            val mode = CreditCardMode.fromValue(modeParam)
            if (errorMessage == null) {
                // Add shows the card-added text, and Instalment shows the instalment-opened text.
                val addCreditCardSuccess = when (mode) {
                    CreditCardMode.Add -> StringIds.add_credit_card_success
                    CreditCardMode.Instalment -> StringIds.open_instalment_success
                }
                val message = fragment.getString(addCreditCardSuccess)
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
                onSuccess.invoke()
            } else {
                // requireActivity throws if the fragment is no longer attached.
                val activity = fragment.requireActivity()
                DialogHelper.showErrorDialog(activity, message = errorMessage)
            }
        }
    }
}
