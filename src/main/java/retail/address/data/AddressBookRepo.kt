package retail.address.data

import androidx.lifecycle.MutableLiveData
import api.suspend.WebApiClient
import app.error.ErrorHandler
import config.AppConfig
import returncode.RefereeReturnCode

/** The member's address book and delivery store, held by the shop's web API. */
class AddressBookRepo {
    /** The delivery store that the last switch chose. */
    val delivery = MutableLiveData<DeliveryStore>()

    private val api get() = WebApiClient.webApiService

    suspend fun getAddressBooks(): MutableList<AddressBookItem> = api.getAddressBookList(AppConfig.getShopId()).toMutableList()

    suspend fun removeAddressBook(addressBookId: Long): RemoveAddressBookData =
        api.removeAddressBook(AppConfig.getShopId(), addressBookId)

    /** Removes a saved address; throws with the server's message when it is not removed. */
    suspend fun deleteAddressBook(addressBookId: Long) {
        val data = removeAddressBook(addressBookId)
        if (RefereeReturnCode.from(data.returnCode) != RefereeReturnCode.API0001) throw IllegalStateException(data.message)
    }

    /** The stores of a city, with their distance from the delivery address. */
    suspend fun fetchStoreList(cityCodeName: String?): List<DeliveryAddress> =
        api.getDeliveryStoreList(AppConfig.getShopId(), cityCodeName)

    /** Switches the delivery to [address] (a saved one when [addressId] is given), to [storeId] when given. */
    suspend fun switchDeliveryRetailStore(address: String, storeId: Int?, addressId: Long?) {
        try {
            delivery.value = api.switchDeliveryRetailStore(AppConfig.getShopId(), address, storeId, addressId)
        } catch (e: Exception) {
            ErrorHandler.handleError(e)
        }
    }

    suspend fun confirmAddress(cityCodeName: String?, storeId: Int?, addressId: Long?, isConfirm: Boolean): SelectedStoreInfo =
        api.confirmDeliveryAddress(AppConfig.getShopId(), cityCodeName, storeId, addressId, isConfirm)
}
