// Stands in for the wallet SDK's WalletPaymentFragment, which no registry serves: its view model
// only records the transaction it is asked to fetch, and the interrupt dialog's callback closes the
// screen.
package com.payments91app.sdk.wallet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import wallet.ui.WalletTransactionIdType

open class WalletPaymentFragment : Fragment() {
    class PaymentViewModel : ViewModel() {
        var fetched: Pair<WalletTransactionIdType, String>? = null

        fun fetchTransaction(idType: WalletTransactionIdType, id: String) {
            fetched = idType to id
        }
    }

    class InterruptDialogCallback(private val fragment: WalletPaymentFragment) : () -> Unit {
        override fun invoke() {
            fragment.activity?.finish()
        }
    }

    val viewModel = PaymentViewModel()
}
