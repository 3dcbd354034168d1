// Stands in for the wallet SDK's WalletFragment, which no registry serves: only the grant that a
// fragment result hands back and the call that goes on with it (which does nothing here).
package com.payments91app.sdk.wallet

import androidx.fragment.app.Fragment

open class WalletFragment : Fragment() {
    class WalletViewModel {
        var grant: String? = null

        fun continueWithGrant() {}
    }

    val viewModel = WalletViewModel()
}
