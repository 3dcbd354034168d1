/*
 * Requests the member's location trades summary, maps the response through ResponseMapper and
 * emits it once; errors thrown by the call propagate out of invoke.
 */
package app.brivanor

import api.suspend.ApiServiceHolder
import app.response.ResponseMapper

import kotlinx.coroutines.flow.FlowCollector

class MemberLocationTradesFlow(
    private val memberId: Int
) {

    suspend operator fun invoke(flowCollector: FlowCollector<Any?>) {
        val response = ApiServiceHolder.webApiService.getMemberLocationTradesSummary(memberId)
        flowCollector.emit(ResponseMapper.map(response))
    }
}
