/*
 * Each invoke emits one newly built TotalBalancePointReturnCode to the collector, with no request
 * made.
 */
package app.brivanor

import com.nineyi.data.model.brivanor.TotalBalancePointReturnCode

import kotlinx.coroutines.flow.FlowCollector

class LoyaltyPointsFlow {

    suspend fun invoke(flowCollector: FlowCollector<Any>) {
        val response: TotalBalancePointReturnCode = TotalBalancePointReturnCode()

        flowCollector.emit(response)
    }
}
