/*
 * Holds the delivery store and address selection state: an AddressBookRepo, the address list and
 * event streams that screens observe and post to. A long press posts to removeAddressBookEvents.
 * After DeleteAddressBookClickListener deletes an entry through repo, it posts to
 * addressBookEvents, which the adapter observes.
 */
package retail.address

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.prefs.PxPreferences
import java.util.ArrayList
import kotlinx.coroutines.launch
import livedata.EventLiveData
import retail.address.data.AddressBookItem
import retail.address.data.AddressBookRepo
import retail.address.data.AddressBookUiState
import retail.address.data.SelectedStoreInfo
import state.ListState

@StabilityInferred(parameters = 0)
class RetailStoreDeliveryRepoViewModel(
    application: Application,
    val pxPrefs: PxPreferences
) : AndroidViewModel(application) {

    val repo: AddressBookRepo = AddressBookRepo()

    /**
     * Each lazy stream is built on first access with Kotlin's default synchronized initialization,
     * so every reader shares one instance.
     */
    val storeListState: EventLiveData<LoadingEvent> by lazy {
        EventLiveData<LoadingEvent>()
    }
    val popupLoadingEvents: EventLiveData<ShowPopupLoadingEvent> by lazy {
        EventLiveData<ShowPopupLoadingEvent>()
    }
    val selectedStoreState: EventLiveData<SelectedStoreInfo> by lazy {
        EventLiveData<SelectedStoreInfo>()
    }
    val removeAddressBookEvents: EventLiveData<RemoveAddressBookRequestEvent> by lazy {
        EventLiveData<RemoveAddressBookRequestEvent>()
    }
    val storeSelectionState: EventLiveData<ShowErrorEvent> by lazy {
        EventLiveData<ShowErrorEvent>()
    }

    /**
     * This is a plain MutableLiveData, so it keeps its last success event and hands it to
     * observers that register later. If that id is already gone from the adapter's list, the
     * adapter gets -1 and only refreshes.
     */
    val addressBookEvents: MutableLiveData<RemoveAddressBookSuccessEvent> by lazy {
        MutableLiveData<RemoveAddressBookSuccessEvent>()
    }

    /**
     * Starts as AddressBookUiState(0); addressBookLiveData below is the same object under a second
     * name.
     */
    val addressBookEventLiveData = EventLiveData<AddressBookUiState>(AddressBookUiState(0))

    val addressBookLiveData: EventLiveData<AddressBookUiState> = addressBookEventLiveData

    /**
     * Starts as an empty ArrayList, and the adapter adopts whatever list it emits.
     */
    val addressBookList = ListState<MutableList<AddressBookItem>>(ArrayList())

    val errorState: EventLiveData<ShowEmptyEvent> by lazy {
        EventLiveData<ShowEmptyEvent>()
    }
    val loadingState: EventLiveData<ShowListEvent> by lazy {
        EventLiveData<ShowListEvent>()
    }
    val messageState: EventLiveData<ShowListWithoutCurrentStoreEvent> by lazy {
        EventLiveData<ShowListWithoutCurrentStoreEvent>()
    }
    /** A saved address picked from the list. */
    val addressBookSelection: EventLiveData<SelectAddressBookEvent> by lazy {
        EventLiveData<SelectAddressBookEvent>()
    }
    val switchDeliveryStoreEvent: EventLiveData<Unit> by lazy {
        EventLiveData<Unit>()
    }

    fun getPopupLoadingLiveData(): EventLiveData<ShowPopupLoadingEvent> {
        return popupLoadingEvents
    }

    /**
     * Switches the delivery store for [address] in the background.
     */
    fun launchSwitchDelivery(address: String, addressId: Long? = null, storeId: Int? = null) {
        // The call returns before the switch finishes. Note that the repo takes storeId before
        // addressId, unlike this method.
        viewModelScope.launch {
            repo.switchDeliveryRetailStore(address, storeId, addressId)
        }
    }
}
