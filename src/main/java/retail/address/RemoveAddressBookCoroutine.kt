/*
 * Removes an address book entry. Unless the return code maps to API0001, it posts the server's
 * message as an error. On API0001 it posts a success event carrying the removed id.
 */
package retail.address

import app.error.ErrorHandler
import returncode.RefereeReturnCode

suspend fun RetailStoreDeliveryRepoViewModel.removeAddressBook(fault: Boolean, addressBookId: Long) {
    try {
        val removeData = repo.removeAddressBook(addressBookId)
        val refereeCode = RefereeReturnCode.from(removeData.returnCode)
        if (refereeCode != RefereeReturnCode.API0001) {
            storeSelectionState.postValue(ShowErrorEvent(removeData.message))
        } else {
            addressBookEvents.postValue(RemoveAddressBookSuccessEvent(addressBookId))
        }
    } catch (e: Throwable) {
        // Exceptions are reported only when fault is true.
        if (fault) {
            ErrorHandler.handleError(e)
        }
    }
}
