// Stand-in for the wallet SDK's view model (no registry serves the SDK): the grant a log-in hands
// back and the pending transaction, which the stand-in reads as unpaid.
package com.payments91app.sdk.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import wallet.ui.WalletTransactionIdType

class WalletViewModel : ViewModel() {
    var grant: String? = null

    /** Whether a flow waits for a grant to go on. */
    var isWaitingGrant = false

    /** The grants that flows went on with, in order. */
    val grantsUsed = mutableListOf<String?>()

    var transactionId: String? = null

    val transactionState = MutableLiveData<WalletTransactionState>()

    /** The transactions fetched, in order. */
    val fetched = mutableListOf<String>()

    fun onGrantChanged() {}

    fun resumeAfterGrant() {
        isWaitingGrant = false
        grantsUsed += grant
    }

    fun continueWithGrant() {
        if (isWaitingGrant) resumeAfterGrant()
    }

    /** Fetches the transaction; the stand-in's payments are unpaid. */
    fun fetchTransaction(id: String, type: WalletTransactionIdType) {
        fetched += id
        transactionState.value = WalletTransactionState.Unpaid
    }
}
