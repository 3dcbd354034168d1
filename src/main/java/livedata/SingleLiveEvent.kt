package livedata

import androidx.lifecycle.MutableLiveData

/** An event posted once to its observers. */
class SingleLiveEvent<T> : MutableLiveData<T>()
