package com.nineyi.retrofit.apiservice

import com.nineyi.data.model.shopintroduction.ShopInformation
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The shop's web API. */
interface WebApiService {
    @GET("webapi/ShopInformation/GetShopInformation")
    suspend fun getShopInformation(@Query("shopId") shopId: Int, @Query("shopCode") shopCode: String): Response<ShopInformation>
}
