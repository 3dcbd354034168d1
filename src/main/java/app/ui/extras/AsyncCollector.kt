/*
 * Starts several coroutines on one scope and hands back their Deferred handles, each holding a
 * Result. Builder.collect makes a collector on the calling scope, runs the caller's lambda, whose
 * async calls each record one job, and returns that list.
 */
package app.ui.extras

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class AsyncCollector<T>(
    val context: CoroutineContext,
    val start: CoroutineStart,
    val throwErrors: Boolean,
    private val scope: CoroutineScope
) {
    private val deferreds: ArrayList<Deferred<Result<T>>> = ArrayList()

    fun async(block: suspend CoroutineScope.() -> T) {
        val job = scope.async(context, start) {
            val result = runCatching { block() }
            // When set, the failure is rethrown inside the job, so awaiting it throws instead of
            // yielding a failed Result.
            if (throwErrors) {
                result.getOrThrow()
            }
            result
        }

        deferreds.add(job)
    }

    object Builder {
        fun <T> CoroutineScope.collect(
            context: CoroutineContext = EmptyCoroutineContext,
            throwErrors: Boolean = false,
            start: CoroutineStart = CoroutineStart.DEFAULT,
            asyncScope: (AsyncCollector<T>.() -> Unit)
        ): MutableList<Deferred<Result<T>>> {
            val forceHitList = AsyncCollector<T>(context, start, throwErrors, this)
            forceHitList.asyncScope()
            return forceHitList.deferreds
        }
    }
}
