package state

import androidx.lifecycle.MutableLiveData

/** A screen part's data, with or without a first value. */
class StateLiveData<T : Any> : MutableLiveData<T> {
    constructor() : super()
    constructor(initial: T) : super(initial)
}
