/*
 * Confirms the chosen city, store and address through the repository, with a loading state shown
 * around the call. When the result carries a non-zero switch status, it writes tracking fields
 * into the preferences object. Finally it publishes the result as the selected store.
 */
package retail.address

import app.error.ErrorHandler

suspend fun confirmAddress(viewModel: RetailStoreDeliveryRepoViewModel, cityCodeName: String?, storeId: Int?, addressId: Long?) {
    viewModel.storeListState.postValue(LoadingEvent(true))
    try {
        val selectedInfo = viewModel.repo.confirmAddress(cityCodeName, storeId, addressId, true)
        viewModel.storeListState.postValue(LoadingEvent(false))
        val switchStatus = selectedInfo.switchStatus
        // A null or 0 switch status skips the preference writes. The label falls back to the city
        // name, and the dimension falls back to an empty string.
        if (switchStatus != null && switchStatus != 0) {
            val prefs = viewModel.pxPrefs
            prefs.setCategory("RetailStoreDelivery")
            prefs.setAction(cityCodeName)
            prefs.setLabel(selectedInfo.label ?: cityCodeName)
            prefs.setValue(switchStatus)
            prefs.setDimension(selectedInfo.dimension ?: "")
            prefs.setNonInteraction(selectedInfo.nonInteraction)
            prefs.setSendAsync(false)
        }
        // The value is assigned directly here, unlike the postValue calls, so this assignment must
        // run on the main thread.
        viewModel.selectedStoreState.value = selectedInfo
    } catch (ex: Exception) {
        // Loading is turned off here as well, because a failure skips the reset on the success
        // path.
        viewModel.storeListState.postValue(LoadingEvent(false))
        ErrorHandler.handleError(ex)
    }
}
