/*
 * Builds the event holder that carries ShowPickupList flags from the fetch and search functions.
 */
package app.retailstore.pickup

import livedata.EventLiveData

object ShowPickupListLiveDataFactory : () -> EventLiveData<ShowPickupList> {
    override fun invoke(): EventLiveData<ShowPickupList> {
        return EventLiveData()
    }
}
