package retail.address

import app.error.ErrorHandler
import app.livedata.trigger
import kotlinx.coroutines.delay

/**
 * Waits briefly, signals the store switch and then switches the delivery store for [address].
 * Failures are reported only when [reportErrors] is set.
 */
suspend fun switchDeliveryStoreContinuation(
    reportErrors: Boolean,
    viewModel: RetailStoreDeliveryRepoViewModel,
    address: String,
    storeId: Int
) {
    try {
        delay(200)
        viewModel.switchDeliveryStoreEvent.trigger()
        viewModel.launchSwitchDelivery(address, null, storeId)
    } catch (th: Throwable) {
        if (reportErrors) {
            ErrorHandler.handleError(th)
        }
    }
}
