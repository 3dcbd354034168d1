package api.suspend

import apiresponse.unwrapBody
import app.callbacks.AnnouncementNotice
import app.callbacks.FlowableHelper
import app.model.MessageResult
import com.nineyi.base.retrofit.DisplayCodeException
import com.nineyi.graphql.api.GraphQLRequest
import com.nineyi.graphql.api.AppEnableStatusQuery
import com.nineyi.graphql.api.GetCmsHeaderQuery
import com.nineyi.retrofit.apiservice.WebApiService
import com.nineyi.retrofit.apiservice.WebCdnService
import graphql.QueryResponse
import io.reactivex.Flowable
import retrofit2.Call
import retrofit2.HttpException

/** The shop's web API client, built when the application starts. */
object WebApiClient {
    lateinit var webApiService: WebApiService

    /** The shop's web API as the CDN serves it. */
    lateinit var webCdnService: WebCdnService

    /** The shop's app update message. */
    @JvmStatic
    fun fetch(shopId: Int): Flowable<MessageResult> = request("fetch") {
        val reply = body(webApiService.getUpdateMessage(shopId))
        val data = reply.Data ?: throw DisplayCodeException(reply.ReturnCode.orEmpty(), reply.Message.orEmpty())
        MessageResult(data.Message, data.Flag)
    }

    /** The shop's announcement; none when the reply has no data. */
    fun announcement(shopId: Int): Flowable<AnnouncementNotice> = request("announcement") {
        listOfNotNull(body(webApiService.getAnnouncement(shopId)).Data?.let { AnnouncementNotice(it.Code, it.Message) })
    }.flatMapIterable { it }

    /** Whether the shop's app is switched on. */
    fun appEnableStatus(): Flowable<QueryResponse> = request("appEnableStatus") {
        QueryResponse(body(webApiService.getAppEnableStatus(GraphQLRequest(AppEnableStatusQuery.OPERATION_NAME, AppEnableStatusQuery.QUERY, emptyMap()))).data)
    }

    /** The shop's CMS header, which holds the popup ad. */
    fun cmsHeader(shopId: Int): Flowable<GetCmsHeaderQuery.Data> = request("cmsHeader") {
        body(webApiService.getCmsHeader(GraphQLRequest(GetCmsHeaderQuery.OPERATION_NAME, GetCmsHeaderQuery.QUERY, mapOf("shopId" to shopId)))).data
            ?: GetCmsHeaderQuery.Data(null)
    }

    /** The service types and their categories: of every shop for shop id 0, of the given ids only when given. */
    suspend fun getTelreMexByIds(shopId: Int, categoryIds: String?, includeEmpty: Boolean) =
        webApiService.getTelreMexByIds(shopId, categoryIds, includeEmpty).unwrapBody()

    private fun <T> body(call: Call<T>): T {
        val response = call.execute()
        return response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response)
    }

    private fun <T> request(source: String, call: () -> T): Flowable<T> =
        FlowableHelper.composeFlowable(Flowable.fromCallable(call), source)
}

/** The same holder under the name that other callers use. */
typealias ApiServiceHolder = WebApiClient
