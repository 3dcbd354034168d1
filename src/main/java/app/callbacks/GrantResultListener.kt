/*
 * Handles the grant fragment result for a wallet fragment. A non-null grant string is stored on
 * its view model, which is notified and, if it was waiting for a grant, resumed.
 */
package app.callbacks

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import callback.FragmentResultRegistry
import com.payments91app.sdk.wallet.WalletFragment
import com.payments91app.sdk.wallet.WalletViewModel

class GrantResultListener(private val owner: Any) :
    FragmentResultRegistry.ResultListener,
    FragmentResultListener {

    override fun onFragmentResult(key: String, result: Bundle) {
        // The owner must be a WalletFragment, or the cast throws.
        val fragment = owner as WalletFragment
        val grant = result.getString("get.grant.result")
        grant?.let {
            val viewModel = fragment.viewModelLazy.value as WalletViewModel
            viewModel.grant = it
            viewModel.onGrantChanged()
            if (viewModel.isWaitingGrant) {
                viewModel.resumeAfterGrant()
            }
        }
    }
}
