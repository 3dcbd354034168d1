/*
 * Dialog button handler that deletes an address book entry through the repo in the view model's
 * scope. It then posts a success event with the id, which the address book adapter uses to drop
 * the row. On failure, ErrorHandler gets the error and no event is posted.
 */
package retail.address

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.error.ErrorHandler
import com.nineyi.px.selectstore.delivery.RetailStoreAddressSelectFragment
import kotlinx.coroutines.launch

class DeleteAddressBookClickListener(
    private val fragment: RetailStoreAddressSelectFragment,
    private val addressId: Long
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch {
            try {
                viewModel.repo.deleteAddressBook(addressId)
                viewModel.addressBookEvents.postValue(RemoveAddressBookSuccessEvent(addressId))
            } catch (th: Throwable) {
                ErrorHandler.handleError(th)
            }
        }
    }
}
