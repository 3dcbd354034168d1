package com.nineyi.retrofit.apiservice

import retrofit2.Response
import retrofit2.http.GET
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
}
