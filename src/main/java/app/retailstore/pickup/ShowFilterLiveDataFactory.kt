/*
 * Builds the event holder for filter display events, created lazily by the view model.
 */
package app.retailstore.pickup

import livedata.EventLiveData

object ShowFilterLiveDataFactory : () -> EventLiveData<ShowFilter> {
    override fun invoke(): EventLiveData<ShowFilter> {
        return EventLiveData()
    }
}
