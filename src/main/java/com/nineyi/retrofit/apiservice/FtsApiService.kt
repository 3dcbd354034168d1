package com.nineyi.retrofit.apiservice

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
}
