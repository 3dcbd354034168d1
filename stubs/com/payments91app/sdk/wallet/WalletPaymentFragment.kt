// Stands in for the wallet SDK's WalletPaymentFragment, which no registry serves: a pay button whose
// result (interrupted unless a test sets WalletFragment.pays; else a transaction to show) goes to the
// app's DialogCallbackAdapter and to the wallet's PaymentResultListener; its view model only records
// the transaction it is asked to fetch, and the interrupt dialog's callback closes the screen.
package com.payments91app.sdk.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.camera.core.DialogCallbackAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import wallet.ui.StringIds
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.setFragmentResultListener(RESULT, this, DialogCallbackAdapter(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(requireContext()).apply {
            text = getString(StringIds.confirm_to_pay)
            setOnClickListener {
                val result = if (WalletFragment.pays) {
                    bundleOf("pay.action.type" to "transactionPopup", "pay.id.type" to WalletTransactionIdType.WalletTransactionId.name,
                        "pay.id" to "T" + System.currentTimeMillis())
                } else {
                    bundleOf("pay.interrupt" to true)
                }
                childFragmentManager.setFragmentResult(RESULT, result)
                parentFragmentManager.setFragmentResult(WalletFragment.PAY, result)
            }
        }

    companion object {
        const val RESULT = "pay.result"
    }
}
