// Stand-in for the wallet SDK's card source (no registry serves the SDK): no card is added unless a
// test sets `accepts`, as payments here answer unpaid or cancelled.
package com.payments91app.sdk.wallet

import wallet.ui.CardDataSource
import wallet.ui.EmptyResponse
import wallet.ui.ErrorDialogType

class WalletCardDataSource : CardDataSource<EmptyResponse> {
    override fun getCard(id: String): ErrorDialogType? = null

    override suspend fun fetchCard(id: String): ApiResult<EmptyResponse> =
        if (accepts) ApiResult.Success(EmptyResponse()) else ApiResult.Error("The card was not added")

    companion object {
        /** Set by a test to have cards added. */
        @JvmStatic
        var accepts = false
    }
}
