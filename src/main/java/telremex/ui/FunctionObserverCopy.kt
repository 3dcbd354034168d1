/*
 * LiveData observer that passes each value to its callback and matches any FunctionAdapter
 * observer with an equal delegate, just as FunctionObserver does.
 */
package telremex.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverCopy(private val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean {
        // Equality rests on the callback's own equals, so two separate lambdas with the same body
        // are still unequal.
        return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun onChanged(value: Any?) {
        callback(value)
    }

}
