package retail.address.data

import com.google.gson.annotations.SerializedName

/** One of the member's saved addresses (the address book). */
data class AddressBookItem(val id: Long, val tag: String, val address: String, val note: String)

/** The address book's state. */
data class AddressBookUiState(val state: Int)

/** A store that can deliver, with its distance (km) from the delivery address; [isSelected] marks the chosen one. */
data class DeliveryAddress(val storeId: Int, val storeName: String, val distance: Double, var isSelected: Boolean = false)

/** The answer to removing a saved address. */
data class RemoveAddressBookData(
    @SerializedName("ReturnCode") val returnCode: String?,
    @SerializedName("Message") val message: String?,
)

/** The delivery store that an address switched to (none when no store delivers there), with the address's city. */
data class DeliveryStore(
    val address: String,
    val addressId: Long?,
    val cityCodeName: String?,
    val storeId: Int?,
    val storeName: String?,
)

/** The confirmed address and store; a non-zero [switchStatus] means the store changed. */
data class SelectedStoreInfo(
    val storeId: Int,
    val storeName: String,
    val address: String,
    val switchStatus: Int?,
    val label: String?,
    val dimension: String?,
    val nonInteraction: Boolean,
)
