package com.nineyi.retrofit.apiservice

import com.google.gson.JsonObject
import com.nineyi.data.model.eland.ElandRecommendProductRequestBody
import com.nineyi.data.model.jooii.I2iRequestBody
import com.nineyi.data.model.jooii.P2iRequestBody
import com.nineyi.data.model.jooii.W2iRequestBody
import productcard.ProductCardData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The product search and recommendation API. */
interface FtsApiService {
    /** A sale page's size chart: its rows of cells, the first row the heading. */
    @GET("fts/SpecChart/GetSpecChart")
    suspend fun getSpecChart(
        @Query("shopId") shopId: Int,
        @Query("salePageId") salePageId: Int,
        @Query("platform") platform: String,
        @Query("environment") environment: String,
    ): Response<List<List<String>>>

    /** Products recommended for a word, at most [limit]. */
    @POST("fts/Jooii/GetRecommendProductsW2i")
    suspend fun getJooiiRecommendProductsW2i(
        @Query("shopId") shopId: Int,
        @Query("limit") limit: Int,
        @Query("recommendType") recommendType: String,
        @Query("userId") userId: String,
        @Body requestBody: W2iRequestBody,
    ): List<ProductCardData>

    /** Products recommended for an item (item to item), at most [limit]. */
    @POST("fts/Jooii/GetRecommendProductsI2i")
    suspend fun getJooiiRecommendProductsI2i(
        @Query("shopId") shopId: Int,
        @Query("limit") limit: Int,
        @Query("recommendType") recommendType: String,
        @Query("userId") userId: String,
        @Body requestBody: I2iRequestBody,
    ): List<ProductCardData>

    /** Products recommended for a person (person to item), at most [limit]. */
    @POST("fts/Jooii/GetRecommendProductsP2i")
    suspend fun getJooiiRecommendProductsP2i(
        @Query("shopId") shopId: Int,
        @Query("limit") limit: Int,
        @Query("recommendType") recommendType: String,
        @Query("userId") userId: String,
        @Body requestBody: P2iRequestBody,
    ): List<ProductCardData>

    /** The partner's recommended products. */
    @POST("fts/Eland/GetRecommendProducts")
    suspend fun getElandRecommendProducts(
        @Query("shopId") shopId: Int,
        @Body requestBody: ElandRecommendProductRequestBody,
    ): List<ProductCardData>

    /** The shop's product recommendation settings for a scene on a platform. */
    @GET("fts/Recommendation/GetConfig")
    suspend fun getRecommendationConfig(
        @Query("shopId") shopId: Int,
        @Query("scene") scene: String,
        @Query("platform") platform: String,
    ): Response<JsonObject>

    /** The shop's CMS recommendation settings. */
    @GET("fts/Jooii/GetCmsRecommendationSetting")
    suspend fun getJooiiCmsRecommendationSetting(@Query("shopId") shopId: Int): Response<JsonObject>
}
