package app.livedata

import androidx.lifecycle.MutableLiveData

object LiveDataExtensions {
    /** Emits one event with no data. */
    @JvmStatic
    fun trigger(liveData: MutableLiveData<Unit>) {
        liveData.value = Unit
    }
}

/** Emits one event with no data. */
fun MutableLiveData<Unit>.trigger() = LiveDataExtensions.trigger(this)
