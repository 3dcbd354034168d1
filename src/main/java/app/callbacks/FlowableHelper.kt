package app.callbacks

import common.RxTransformer
import io.reactivex.Flowable

object FlowableHelper {
    @JvmStatic
    fun <T> composeFlowable(flowable: Flowable<T>, source: String): Flowable<T> {
        // Every caller's Flowable gets the same shared RxTransformer applied.
        return flowable.compose(RxTransformer())
    }

    /** Runs a request off the main thread and answers on it. */
    @JvmStatic
    fun <T> shouldComputationChecker(): RxTransformer<T> = RxTransformer()
}
