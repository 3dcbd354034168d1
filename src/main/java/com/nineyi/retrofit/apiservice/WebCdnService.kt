/*
 * Declares read-only GET endpoints reached through the CDN base URL. Every method is a suspend
 * function returning Response, so HTTP failures come back as an unsuccessful Response rather than
 * an exception. Store stock for one sale page is looked up either by countryId or by cityId, and
 * the shop's stock description is fetched on its own.
 */
package com.nineyi.retrofit.apiservice

import com.nineyi.data.model.shopintroduction.ShopIntroduction
import com.nineyi.px.telremex.data.TelreMexPage
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The shop's web API as the CDN serves it. */
interface WebCdnService {
    @GET("webapi/ShopInformation/GetShopIntroduction")
    suspend fun getShopIntroduction(@Query("shopId") shopId: Int): Response<ShopIntroduction>

    /**
     * salePageId is a Long in both stock lookups.
     */
    @GET("webapi/StoreStock/GetStoreStockByArea")
    suspend fun getStoreStockByArea(@Query("shopId") shopId: Int, @Query("salePageId") salePageId: Long, @Query("countryId") countryId: Int): Response<List<storestock.StoreStockArea>>

    @GET("webapi/StoreStock/GetStoreStockByCity")
    suspend fun getStoreStockByCity(@Query("shopId") shopId: Int, @Query("salePageId") salePageId: Long, @Query("cityId") cityId: Int): Response<List<storestock.StoreStock>>

    @GET("webapi/StoreStock/GetStoreStockDescription")
    suspend fun getStoreStockDescription(@Query("shopId") shopId: Int): Response<storestock.StoreStockDescription>

    /**
     * All eight parameters are non-null, so each is always sent. startDate and endDate go as plain
     * strings, exactly as the caller formats them.
     */
    @GET("webapi/PromotionEngine/GetTelreMex")
    suspend fun getPromotionEngineTelreMex(
        @Query("shopId") shopId: Int,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("categoryId") categoryId: Int,
        @Query("sortType") sortType: Int,
        @Query("keyword") keyword: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
    ): Response<TelreMexPage>

    @GET("webapi/ECoupon/GetNewCouponCenterSwitch")
    suspend fun getNewCouponCenterSwitch(@Query("centerId") centerId: Int): Response<com.nineyi.data.model.ecoupon.NewCouponCenterSwitchReply>

    /** An overseas store's stock; nothing reads the answer's fields yet. */
    @GET("webapi/StoreStock/GetOverseaStoreStock")
    suspend fun getOverseaStoreStock(@Query("storeId") storeId: Int, @Query("timestamp") timestamp: Long): Response<okhttp3.ResponseBody>
}
