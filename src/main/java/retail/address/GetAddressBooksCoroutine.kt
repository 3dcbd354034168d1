/*
 * Loads address books from the repository into addressBookList and reports failures only when
 * fault is true.
 */
package retail.address

import app.error.ErrorHandler

suspend fun RetailStoreDeliveryRepoViewModel.getAddressBooks(fault: Boolean) {
    try {
        addressBookList.value = repo.getAddressBooks()
    } catch (err: Throwable) {
        if (fault) {
            ErrorHandler.handleError(err)
        }
    }
}
