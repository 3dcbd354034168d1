package com.nineyi.retrofit.apiservice

import com.nineyi.data.model.ecoupon.ECouponListItem
import com.nineyi.data.model.ecoupon.ECouponStatusList
import com.nineyi.data.model.ecoupon.ECouponStatusListBody
import com.nineyi.data.model.ecoupon.ECouponTakeReply
import com.nineyi.data.model.ecoupon.MemberCouponSetupReturnData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The shop's e-coupon API. */
interface CouponApiService {
    @GET("webapi/ECoupon/GetECouponList")
    fun getECouponList(@Query("shopId") shopId: Int): Call<List<ECouponListItem>>

    @POST("webapi/ECoupon/GetMemberECouponStatusList")
    fun getMemberECouponStatusList(@Body body: ECouponStatusListBody): Call<ECouponStatusList>

    @POST("webapi/ECoupon/TakeECoupon")
    fun takeECoupon(@Query("shopId") shopId: Int, @Query("eCouponId") eCouponId: Long): Call<ECouponTakeReply>

    @POST("webapi/ECoupon/SetupMemberECouponByCode")
    fun setupMemberECouponByCode(@Query("shopId") shopId: Int, @Query("code") code: String): Call<MemberCouponSetupReturnData>
}
