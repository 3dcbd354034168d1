package retail.address

/** Whether the delivery screen shows its loading. */
data class LoadingEvent(val isLoading: Boolean)

/** A message from the server to show. */
data class ShowErrorEvent(val message: String?)

/** A long-pressed saved address: ask what to do with it. */
data class RemoveAddressBookRequestEvent(val addressId: Long)
