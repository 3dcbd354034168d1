// Stand-in for the wallet SDK's small types (no registry serves the SDK): only what the app's
// wallet files call.
package com.payments91app.sdk.wallet

/** A wallet call's answer: its body, or the error message. */
sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>()
    data class Error(val message: String) : ApiResult<Nothing>()
}

/** Where a verify code is sent (a phone number) and the code typed for it. */
data class DestinationWithCode(val destination: String, val code: String? = null)

/** A wallet page a wallet item opens. */
enum class Route { Manage, PayOffline }

/** Adding a card for paying or for instalments; an unknown value reads as adding. */
enum class CreditCardMode {
    Add, Instalment;

    companion object {
        @JvmStatic
        fun fromValue(value: String?): CreditCardMode = entries.firstOrNull { it.name.equals(value, true) } ?: Add
    }
}

/** What the wallet knows of its pending transaction. */
enum class WalletTransactionState { Unpaid, TransactionVerifyError }
