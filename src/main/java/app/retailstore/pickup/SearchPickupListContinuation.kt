/*
 * Swaps the store list for keyword search results from the repository's data source. Any exception
 * leaves the list empty, which hides the pickup list and shows the empty view.
 */
package app.retailstore.pickup

import state.notifyChanged

internal suspend fun RetailStorePickupListViewModel.searchRetailStoreList(keyword: String) {
    try {
        retailStores.value.clear()
        retailStores.value.addAll(repo.dataSource.searchRetailStores(keyword))
        retailStores.notifyChanged()
    } catch (exception: Exception) {
        retailStores.value.clear()
        retailStores.notifyChanged()
    }
    showPickupList.postValue(ShowPickupList(shouldShow = retailStores.value.isNotEmpty()))
    showEmptyView.postValue(ShowEmptyView(retailStores.value.isEmpty()))
}
