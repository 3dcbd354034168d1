/*
 * Loads the store list for a city and posts one of three outcomes. An empty list fires the error
 * trigger. If the current store is in the list, that store is marked and the list is sorted with
 * it first. Otherwise the unsorted list is posted without a marked store.
 */
package retail.address

import app.error.ErrorHandler
import liveevent.LiveEvents

suspend fun RetailStoreDeliveryRepoViewModel.fetchDeliveryStoreList(fault: Boolean, cityCodeName: String?, currentStoreId: Int) {
    try {
        getPopupLoadingLiveData().postValue(ShowPopupLoadingEvent(true))
        val storeItems = repo.fetchStoreList(cityCodeName)
        if (storeItems.isEmpty()) {
            LiveEvents.trigger(errorState)
        } else if (storeItems.any { it.storeId == currentStoreId }) {
            storeItems.forEach {
                        it.isSelected = it.storeId == currentStoreId
                    }
            val sortedList = storeItems.sortedWith(AddressDescComparator())
            loadingState.postValue(ShowListEvent(sortedList))
        } else {
            messageState.postValue(ShowListWithoutCurrentStoreEvent(storeItems))
        }
    } catch (error: Throwable) {
        // The fault flag only decides whether the error is reported. Either way, the failure goes
        // no further.
        if (fault) {
            ErrorHandler.handleError(error)
        }
    } finally {
        // Runs on every path, so the popup loading indicator is always cleared.
        getPopupLoadingLiveData().postValue(ShowPopupLoadingEvent(false))
    }
}
