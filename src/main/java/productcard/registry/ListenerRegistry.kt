package productcard.registry

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** The observers a binder set, each with the cleanup that removes it. */
class ListenerRegistry {
    val cleanups: MutableList<() -> Unit> = mutableListOf()

    fun <T> add(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, position: Int, observer: Observer<in T>) {
        @Suppress("UNCHECKED_CAST")
        val typed = observer as Observer<T>
        liveData.observe(lifecycleOwner, typed)
        cleanups.add { liveData.removeObserver(typed) }
    }
}
