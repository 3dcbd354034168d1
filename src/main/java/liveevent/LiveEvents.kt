package liveevent

import androidx.lifecycle.MutableLiveData
import retail.address.EmptyStateMarkerA

object LiveEvents {
    /** Posts one empty-state event. */
    fun trigger(liveData: MutableLiveData<EmptyStateMarkerA>) = liveData.postValue(EmptyStateMarkerA())
}
