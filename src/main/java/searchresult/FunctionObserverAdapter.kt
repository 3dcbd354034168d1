/*
 * Wraps a Kotlin function as a LiveData Observer that forwards every change to it. Equality and
 * hash code follow the wrapped function, so two adapters around one function compare equal.
 */
package searchresult

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(o: Any?): Boolean =
        if (o is Observer<*> && o is FunctionAdapter) {
            function == o.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = function.hashCode()
}
