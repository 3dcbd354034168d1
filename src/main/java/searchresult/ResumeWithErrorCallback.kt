/*
 * Bridges an error callback to a coroutine by resuming the waiting List<SortItem> continuation
 * with the given error thrown.
 */
package searchresult

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import sorting.SortItem

/**
 * Callback for resuming with an error
 */
class ResumeWithErrorCallback(
    private val continuation: Continuation<List<SortItem>>,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        continuation.resumeWithException(error)
    }
}
