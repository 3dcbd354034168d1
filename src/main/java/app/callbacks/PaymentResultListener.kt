/*
 * Reacts to a payment fragment result for a wallet fragment. An interrupt or an error clears the
 * view model's transaction id, and an error also sets the verify-error state. Otherwise a stored
 * transaction id is fetched as a wallet transaction.
 */
package app.callbacks

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.payment.PaymentResultRegistry
import com.payments91app.sdk.wallet.WalletFragment
import com.payments91app.sdk.wallet.WalletTransactionState
import com.payments91app.sdk.wallet.WalletViewModel
import wallet.ui.WalletTransactionIdType

class PaymentResultListener(private val owner: Any) :
    PaymentResultRegistry.PaymentResultListenerType,
    FragmentResultListener {

    override fun onFragmentResult(key: String, bundle: Bundle) {
        val fragment = owner as WalletFragment
        val interrupt = bundle.getBoolean("pay.interrupt", false)
        val error = bundle.getString("pay.err")
        val hasError = error != null

        // An error is any non-null string under the error key, even an empty one.
        if (interrupt || hasError) {
            val viewModel = fragment.viewModelLazy.value as WalletViewModel
            viewModel.transactionId = null
            if (hasError) {
                viewModel.transactionState.setValue(WalletTransactionState.TransactionVerifyError)
            }
        } else {
            val viewModel = fragment.viewModelLazy.value as WalletViewModel
            val transactionId = viewModel.transactionId
            // With no stored id, nothing is fetched.
            if (transactionId != null) {
                viewModel.fetchTransaction(transactionId, WalletTransactionIdType.WalletTransactionId)
            }
        }
    }
}
