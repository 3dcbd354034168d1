/*
 * Builds the event holder that tells the screen whether the empty view shows.
 */
package app.retailstore.pickup

import livedata.EventLiveData

object ShowEmptyViewLiveDataFactory : () -> EventLiveData<ShowEmptyView> {
    override fun invoke(): EventLiveData<ShowEmptyView> {
        return EventLiveData()
    }
}
