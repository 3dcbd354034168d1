/*
 * Adapts a ResultCombiner to an RxJava BiFunction, casting it to a two-argument function and its
 * result to ResultBundle.
 */
package app.callbacks

import io.reactivex.functions.BiFunction
import result.ResultBundle

class BiFunctionAdapter(combiner: ResultCombiner) :
    BiFunction<Any, Any, ResultBundle> {
    @Suppress("UNCHECKED_CAST")
    private val function = combiner as (Any?, Any?) -> Any?

    override fun apply(t1: Any, t2: Any): ResultBundle = function(t1, t2) as ResultBundle
}
