package livedata

import androidx.lifecycle.MutableLiveData

/** A stream of events (a show, a hide) that a screen observes. */
class EventLiveData<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(initial: T) : super(initial)
}
