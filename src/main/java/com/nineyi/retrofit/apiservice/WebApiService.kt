package com.nineyi.retrofit.apiservice

import cmsdata.CateringReservationOrder
import cmsmodel.BuyAgainProduct
import com.nineyi.data.model.shopintroduction.ShopInformation
import com.nineyi.graphql.api.CmsModulesQuery
import com.nineyi.graphql.api.GraphQLRequest
import responses.HotSaleResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The shop's web API. */
interface WebApiService {
    @GET("webapi/ShopInformation/GetShopInformation")
    suspend fun getShopInformation(@Query("shopId") shopId: Int, @Query("shopCode") shopCode: String): Response<ShopInformation>

    @POST("graphql")
    suspend fun getCmsModules(@Body request: GraphQLRequest): CmsModulesQuery.Response

    @POST("graphql")
    fun getHotSaleRankingList(@Body request: GraphQLRequest): Call<HotSaleResponse>

    @GET("webapi/BuyAgain/GetBuyAgainProducts")
    fun getBuyAgainProducts(@Query("shopId") shopId: Int): Call<List<BuyAgainProduct>>

    @GET("webapi/Catering/GetReservationOrders")
    suspend fun getCateringReservationOrders(@Query("shopId") shopId: Int): List<CateringReservationOrder>
}
