/*
 * Wraps web API calls as RxJava Flowable or Observable sources, each doing one blocking call
 * inside fromCallable. Suspend calls are bridged with runBlocking and subscribed on the io
 * scheduler. Retrofit Call ones use execute and set no scheduler, so they block whatever thread
 * subscribes. The lateinit services in client must be assigned before MemberCalls is used.
 */
package com.nineyi.retrofit

import api.suspend.ShopInformationCoroutine
import api.suspend.WebApiClient
import apiresponse.unwrapBody
import cmsmodel.BuyAgainProduct
import com.nineyi.data.model.apiresponse.ReturnCode
import com.nineyi.data.model.notify.NotifyProfileReturnCode
import com.nineyi.data.model.shopintroduction.ShopInformation
import com.nineyi.graphql.api.GraphQLRequest
import com.nineyi.retrofit.apiservice.CouponApiService
import com.nineyi.graphql.api.hotsale.HotSaleRankingListQuery
import com.nineyi.graphql.api.search.Android_searchFiltersQuery
import com.nineyi.shopapp.theme.ShopHomeRequestParams
import config.AppConfig
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import responses.HotSaleResponse

/** The web API calls in Rx form. */
object NineYiApiClient {
    /** The Retrofit services, set when the application starts. */
    class Services {
        /**
         * Reading either service before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var couponApi: CouponApiService
        lateinit var loginApi: com.nineyi.retrofit.apiservice.LoginApiService
    }

    /** The member's login calls. */
    object MemberCalls {
        /**
         * A null body makes the !! throw, and fromCallable delivers that as onError.
         */
        fun getFacebookMemberRegisterStatus(fbToken: String, shopId: Int): Flowable<com.nineyi.data.model.login.SocialRegisterStatus> =
            Flowable.fromCallable { client.loginApi.getFacebookMemberRegisterStatus(fbToken, shopId).execute().body()!! }
    }

    @JvmField
    val memberService = MemberCalls

    @JvmField
    val client = Services()

    @JvmStatic
    fun getShopInformation(shopId: Int, shopCode: String): Flowable<ShopInformation> = Flowable.fromCallable {
        // runBlocking holds the io thread until the suspend call returns.
        runBlocking { ShopInformationCoroutine(shopId, shopCode)() }
    }.subscribeOn(Schedulers.io())

    @JvmStatic
    fun getPushProfiles(): Flowable<NotifyProfileReturnCode> = Flowable.fromCallable {
        runBlocking { WebApiClient.webApiService.getPushProfiles(AppConfig.getShopId()).unwrapBody() }
    }.subscribeOn(Schedulers.io())

    @JvmStatic
    fun updatePushProfiles(profiles: NotifyProfileReturnCode): Flowable<ReturnCode> = Flowable.fromCallable {
        runBlocking { WebApiClient.webApiService.updatePushProfiles(AppConfig.getShopId(), profiles).unwrapBody() }
    }.subscribeOn(Schedulers.io())

    @JvmStatic
    fun hotSaleRanking(shopId: Int): Observable<HotSaleResponse> = Observable.fromCallable {
        val request = GraphQLRequest(HotSaleRankingListQuery.OPERATION_NAME, HotSaleRankingListQuery.QUERY, mapOf("shopId" to shopId))
        // Retrofit gives a null body for a failed status, which becomes an empty HotSaleResponse
        // instead of an error.
        WebApiClient.webApiService.getHotSaleRankingList(request).execute().body() ?: HotSaleResponse(null)
    }

    /** The shop home's data that follows the hot-sale ranking: the products to buy again. */
    @JvmStatic
    fun request(params: ShopHomeRequestParams): Observable<List<BuyAgainProduct>> = Observable.fromCallable {
        // A null body becomes an empty list.
        WebApiClient.webApiService.getBuyAgainProducts(params.shopId).execute().body().orEmpty()
    }

    /** The search's filters over GraphQL. */
    @JvmStatic
    fun query(query: Android_searchFiltersQuery): Flowable<Android_searchFiltersQuery.Response> = Flowable.fromCallable {
        WebApiClient.webApiService.getSearchFilters(query.request()).execute().body() ?: Android_searchFiltersQuery.Response(null)
    }
}
