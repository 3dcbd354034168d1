package retail.address

import app.retailstore.pickup.PickupEvent
import com.nineyi.px.selectstore.delivery.RetailStoreAddressSelectFragment

/**
 * Consumes every PickupEvent without any effect, so the event is handled but changes nothing.
 */
class AddressSelectNoOpLambda(private val fragment: RetailStoreAddressSelectFragment) : (PickupEvent) -> Unit {
    override fun invoke(event: PickupEvent) {
        // The fragment takes no action on this event.
    }
}
