/*
 * Posts a new ShowEmptyEvent with postValue, so any thread may trigger it.
 */
package liveevent

import androidx.lifecycle.MutableLiveData
import retail.address.ShowEmptyEvent

object LiveEvents {
    /** Posts one empty-state event. */
    fun trigger(liveData: MutableLiveData<ShowEmptyEvent>) = liveData.postValue(ShowEmptyEvent())
}
