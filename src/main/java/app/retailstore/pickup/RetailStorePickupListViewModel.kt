/*
 * Holds the repository, five event holders that are built lazily and the store lists that the
 * fetch and search extension functions fill, then signal through notifyChanged.
 */
package app.retailstore.pickup

import androidx.lifecycle.ViewModel

import com.nineyi.px.selectstore.model.RetailStoreWrapper

import state.ListState

class RetailStorePickupListViewModel(
    val repo: RetailStoreRepository = RetailStoreRepository()
) : ViewModel() {

    /**
     * Each factory object is itself the initializer function, so lazy calls its invoke once on
     * first read and reuses that instance.
     */
    val loading by lazy(LoadingLiveDataFactory)

    val showEmptyView by lazy(ShowEmptyViewLiveDataFactory)

    val showPickupList by lazy(ShowPickupListLiveDataFactory)

    val showStatus by lazy(ShowStatusLiveDataFactory)

    val showFilter by lazy(ShowFilterLiveDataFactory)

    val retailStores = ListState(mutableListOf<RetailStoreWrapper>())
    val filteredStores = ListState(mutableListOf<RetailStoreWrapper>())
}
