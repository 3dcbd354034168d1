package livedata

import androidx.lifecycle.MutableLiveData

/** A MutableLiveData that always holds a value. */
class NonNullMutableLiveData<T : Any>(initial: T) : MutableLiveData<T>(initial) {
    override fun getValue(): T = super.getValue()!!
}

/** Sends the current value to the observers again. */
fun <T> notifyValue(liveData: MutableLiveData<T>) {
    liveData.value = liveData.value
}
