/*
 * Wraps suspend Retrofit calls of the loyalty point web API as Rx Flowables. Each public method
 * hands its request to call, which runs it when subscribed and unwraps the body. Nothing is sent
 * until subscription, and each new subscription sends a new request. An unsuccessful or empty
 * reply reaches the subscriber as an HttpException error.
 */
package app.brivanor.ui

import api.suspend.WebApiClient
import apiresponse.unwrapBody
import com.nineyi.data.model.brivanor.MemberInfoData
import com.nineyi.data.model.brivanor.MembershipCardMeta
import com.nineyi.data.model.brivanor.TotalBalancePointReturnCode
import com.nineyi.data.model.brivanor.TransactionLinkEnableResult
import com.nineyi.data.model.brivanor.TransactionReturnCode
import com.nineyi.data.model.brivanor.VIPMemberDisplaySettings
import com.nineyi.data.model.newo2o.RefundECouponExPointToggleResponse
import io.reactivex.Flowable
import kotlinx.coroutines.runBlocking
import retrofit2.Response

/** The loyalty point web API calls in Rx form; the caller picks the threads. */
class LoyaltyPointService {
    /**
     * runBlocking holds the subscribing thread until the reply arrives, so subscribe on a
     * background scheduler. The Flowable emits exactly one body and then completes.
     */
    private fun <T> call(request: suspend () -> Response<T>): Flowable<T> = Flowable.fromCallable { runBlocking { request().unwrapBody() } }

    fun getVipMemberDisplaySettings(memberId: Int): Flowable<VIPMemberDisplaySettings> =
        call { WebApiClient.webApiService.getVipMemberDisplaySettings(memberId) }

    fun getMemberInfo(memberId: Int): Flowable<MemberInfoData> = call { WebApiClient.webApiService.getMembershipCards(memberId) }

    fun getMemberCardMetas(memberId: Int): Flowable<MembershipCardMeta> = call { WebApiClient.webApiService.getMemberCardMetas(memberId) }

    /**
     * cardCode may be null and is passed as is.
     */
    fun getLoyaltyPoints(memberId: Int, cardCode: String?): Flowable<TotalBalancePointReturnCode> =
        call { WebApiClient.webApiService.getTotalBalancePoint(memberId, cardCode) }

    fun getTransaction(memberId: Int, startIndex: Int, count: Int, cardCode: String?): Flowable<TransactionReturnCode> =
        call { WebApiClient.webApiService.getLoyaltyPointTransactions(memberId, startIndex, count, cardCode) }

    fun getIsTransactionLinkEnable(memberId: Int): Flowable<TransactionLinkEnableResult> =
        call { WebApiClient.webApiService.getIsTransactionLinkEnable(memberId) }

    /**
     * Takes shopId rather than memberId, unlike the other calls here.
     */
    fun getRefundECouponExchangePointToggle(shopId: Int): Flowable<RefundECouponExPointToggleResponse> =
        call { WebApiClient.webApiService.getRefundECouponExchangePointToggle(shopId) }
}
