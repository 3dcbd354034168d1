/*
 * Creates the loading event holder the view model builds on first use.
 */
package app.retailstore.pickup

import livedata.EventLiveData

object LoadingLiveDataFactory : () -> EventLiveData<Loading> {
    override fun invoke(): EventLiveData<Loading> {
        return EventLiveData()
    }
}
