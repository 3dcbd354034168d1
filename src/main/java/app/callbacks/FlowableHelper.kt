package app.callbacks

import common.RxTransformer
import io.reactivex.Flowable

object FlowableHelper {
    @JvmStatic
    fun <T> composeFlowable(flowable: Flowable<T>, source: String): Flowable<T> {
        // Every caller's Flowable gets the same shared RxTransformer applied.
        return flowable.compose(RxTransformer())
    }
}
