package com.nineyi.retrofit.apiservice

import com.nineyi.data.model.shopintroduction.ShopIntroduction
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The shop's web API as the CDN serves it. */
interface WebCdnService {
    @GET("webapi/ShopInformation/GetShopIntroduction")
    suspend fun getShopIntroduction(@Query("shopId") shopId: Int): Response<ShopIntroduction>

    @GET("webapi/StoreStock/GetStoreStockByArea")
    suspend fun getStoreStockByArea(@Query("shopId") shopId: Int, @Query("salePageId") salePageId: Long, @Query("countryId") countryId: Int): Response<List<storestock.StoreStockArea>>
}
