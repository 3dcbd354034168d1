package com.nineyi.retrofit.apiservice

import com.nineyi.data.model.brand.OuterPoint
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The partner brands' API, on a domain of its own. */
interface DynamicApiService {
    @GET("dynamic/point/{id}")
    suspend fun getFamilyPoint(@Path("id") id: String): Response<OuterPoint>
}
