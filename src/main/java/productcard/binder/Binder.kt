package productcard.binder

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

/** Binds a view to the item at a position; release undoes it. */
interface Binder {
    fun bind(owner: ViewModelStoreOwner, lifecycleOwner: LifecycleOwner, position: Int)
    fun release()
}
