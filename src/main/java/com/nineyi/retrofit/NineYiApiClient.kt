package com.nineyi.retrofit

import api.suspend.WebApiClient
import cmsmodel.BuyAgainProduct
import com.nineyi.graphql.api.GraphQLRequest
import com.nineyi.graphql.api.hotsale.HotSaleRankingListQuery
import com.nineyi.shopapp.theme.ShopHomeRequestParams
import io.reactivex.Observable
import responses.HotSaleResponse

/** The shop home's requests as observables. */
object NineYiApiClient {
    @JvmStatic
    fun hotSaleRanking(shopId: Int): Observable<HotSaleResponse> = Observable.fromCallable {
        val request = GraphQLRequest(HotSaleRankingListQuery.OPERATION_NAME, HotSaleRankingListQuery.QUERY, mapOf("shopId" to shopId))
        WebApiClient.webApiService.getHotSaleRankingList(request).execute().body() ?: HotSaleResponse(null)
    }

    /** The shop home's data that follows the hot-sale ranking: the products to buy again. */
    @JvmStatic
    fun request(params: ShopHomeRequestParams): Observable<List<BuyAgainProduct>> = Observable.fromCallable {
        WebApiClient.webApiService.getBuyAgainProducts(params.shopId).execute().body().orEmpty()
    }
}
