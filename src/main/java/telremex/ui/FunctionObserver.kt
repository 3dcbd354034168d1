/*
 * LiveData observer that passes each value to a wrapped function and takes its equality and hash
 * code from that function, so two wrappers of the same function count as one observer.
 */
package telremex.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val callback: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    public override fun getFunctionDelegate(): Function<*> = callback

    public override fun equals(other: Any?): Boolean {
        // Any observer that also exposes a function delegate matches when the delegates are equal,
        // including a FunctionObserverCopy.
        return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
    }

    public override fun hashCode(): Int {
        return callback.hashCode()
    }

    public override fun onChanged(value: Any?) {
        callback(value)
    }

}
