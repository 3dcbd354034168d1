/*
 * Wraps a three-argument lambda as an RxJava Function3 that builds a LoyaltyPointUiState from its
 * arguments.
 */
package app.brivanor.ui

import io.reactivex.functions.Function3

class Function3Adapter(val function: (Any, Any, Any) -> LoyaltyPointUiState) : Function3<Any, Any, Any, LoyaltyPointUiState> {
    override fun apply(t1: Any, t2: Any, t3: Any): LoyaltyPointUiState {
        return function(t1, t2, t3)
    }
}
