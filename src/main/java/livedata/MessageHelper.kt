package livedata

object MessageHelper {
    /** Posts an empty event: the flow it stands for has ended. */
    @JvmStatic
    fun <T> clear(event: SingleLiveEvent<T>) = event.postValue(null)
}
