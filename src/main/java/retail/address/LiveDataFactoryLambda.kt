/*
 * Returns a new, empty SingleLiveEvent on each call.
 */
package retail.address

import livedata.SingleLiveEvent

object LiveDataFactoryLambda : () -> SingleLiveEvent<Any> {
    override fun invoke(): SingleLiveEvent<Any> = SingleLiveEvent()
}
