package applifecycle

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/** Tells whether the app is in the foreground, from the process lifecycle. */
class AppForegroundTracker(val context: Context) {
    var isForeground = false
        private set

    val lifecycleObserver: LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            isForeground = true
        }

        override fun onStop(owner: LifecycleOwner) {
            isForeground = false
        }
    }

    /** Starts from the process's current state; the observer keeps it up to date. */
    fun initialize() {
        isForeground = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    companion object {
        @Volatile
        var instance: AppForegroundTracker? = null
    }
}
