package searchresult

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import sorting.SortItem

/**
 * Callback for resuming a continuation with a list
 */
class ResumeWithListCallback(
    private val continuation: Continuation<List<SortItem>>,
) : (List<SortItem>) -> Unit {

    override fun invoke(recommendedProducts: List<SortItem>) {
        // A continuation may be resumed only once; a second call throws.
        continuation.resume(recommendedProducts)
    }
}
