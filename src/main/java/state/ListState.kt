package state

import androidx.lifecycle.MutableLiveData

/** A value (a list) edited in place; its observers hear of a change when notifyChanged is called. */
class ListState<T : Any>(private val state: T) : MutableLiveData<T>(state) {
    override fun getValue(): T = state
}

fun <T : Any> ListState<T>.notifyChanged() = postValue(value)
