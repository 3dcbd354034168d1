/*
 * Reloads the pickup store list from the repository for an optional location. It then posts
 * whether the list or the empty view should show, and a failure counts as an empty result.
 */
package app.retailstore.pickup

import state.notifyChanged

internal suspend fun RetailStorePickupListViewModel.fetchRetailStorePickupList(
    latitude: Double?,
    longitude: Double?
) {
    try {
        retailStores.value.clear()
        retailStores.value.addAll(repo.getRetailStores(latitude, longitude, true))
        retailStores.notifyChanged()
    } catch (exception: Exception) {
        retailStores.value.clear()
        retailStores.notifyChanged()
    }
    showPickupList.postValue(ShowPickupList(shouldShow = retailStores.value.isNotEmpty()))
    showEmptyView.postValue(ShowEmptyView(retailStores.value.isEmpty()))
}
