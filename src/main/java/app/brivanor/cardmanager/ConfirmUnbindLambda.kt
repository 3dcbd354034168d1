/*
 * Confirm action of the unbind-and-transfer-points popup: starts unbinding the given card in the
 * view model's scope, with the error dialog off, then closes the popup.
 */
package app.brivanor.cardmanager

import androidx.lifecycle.viewModelScope
import com.nineyi.brivanor.v3.cardmanager.MemberCardItem
import com.nineyi.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.nineyi.brivanor.v3.dialog.UnbindAndTransferPointMemberCardPopup
import kotlinx.coroutines.launch

internal class ConfirmUnbindLambda(
    private val fragment: MemberCardManagerFragment,
    private val cardItem: MemberCardItem,
    private val popup: UnbindAndTransferPointMemberCardPopup
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch {
            viewModel.unbindMemberCard(false, cardItem)
        }
        // The popup closes at once and does not wait for the unbind launched above to finish.
        popup.dismiss()
    }
}
