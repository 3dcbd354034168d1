/*
 * Forwards each emitted value to the poller's onResult callback, if one is set.
 */
package app.ui.extras

import kotlinx.coroutines.flow.FlowCollector

class PollerCollector<T>(private val poller: TimedCoroutineAction<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        poller.onResult?.invoke(value)
    }
}
