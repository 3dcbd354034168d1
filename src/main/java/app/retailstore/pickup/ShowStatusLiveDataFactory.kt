/*
 * Builds the event holder for status events, each a pair of two integers.
 */
package app.retailstore.pickup

import livedata.EventLiveData

object ShowStatusLiveDataFactory : () -> EventLiveData<Pair<Int, Int>> {
    override fun invoke(): EventLiveData<Pair<Int, Int>> {
        return EventLiveData()
    }
}
