/*
 * Adapts an InitialDataHandler, used as a function, into an RxJava Consumer by forwarding each
 * item to it.
 */
package searchresult

import io.reactivex.functions.Consumer

class FunctionConsumer(handler: InitialDataHandler) : Consumer<Any?> {
    val function: Function1<Any?, Unit> = handler

    override fun accept(t: Any?) {
        function(t)
    }
}
