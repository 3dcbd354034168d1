/*
 * Declares the shop's coupon and e-coupon endpoints for Retrofit, with paths relative to the
 * client's base URL. Methods that return Call are run by the caller with execute or enqueue.
 * Suspend methods return Response, so the caller checks the status and body itself. @Query values
 * are added to the URL, and @Body objects are serialised by the converter.
 */
package com.nineyi.retrofit.apiservice

import com.nineyi.data.model.ecoupon.ECouponListItem
import com.nineyi.data.model.ecoupon.ECouponStatusList
import com.nineyi.data.model.ecoupon.ECouponStatusListBody
import com.nineyi.data.model.ecoupon.ECouponTakeReply
import com.nineyi.data.model.ecoupon.MemberCouponSetupReturnData
import com.nineyi.data.model.ecoupon.CampaignMemberBarcodeResponse
import com.nineyi.data.model.ecoupon.ECouponDetailReturnCode
import com.nineyi.data.model.ecoupon.ECouponProductCategoryReturnCode
import com.nineyi.data.model.ecoupon.ECouponProductListReturnCode
import com.nineyi.data.model.ecoupon.ECouponVerifyReturnCode
import com.nineyi.data.model.newo2o.LocationDetailListData
import com.nineyi.data.model.newo2o.LocationDetailListRequest
import com.nineyi.data.model.php.PhpCouponFeed
import com.nineyi.data.model.php.PhpCouponVerify
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The shop's e-coupon API. */
interface CouponApiService {
    /**
     * Returns the shop's e-coupons as a list; the caller runs the Call.
     */
    @GET("webapi/ECoupon/GetECouponList")
    fun getECouponList(@Query("shopId") shopId: Int): Call<List<ECouponListItem>>

    /**
     * Same endpoint as getECouponStatusList below; this one returns a Call for callers outside
     * coroutines.
     */
    @POST("webapi/ECoupon/GetMemberECouponStatusList")
    fun getMemberECouponStatusList(@Body body: ECouponStatusListBody): Call<ECouponStatusList>

    /**
     * A POST with its arguments in the query string and no body.
     */
    @POST("webapi/ECoupon/TakeECoupon")
    fun takeECoupon(@Query("shopId") shopId: Int, @Query("eCouponId") eCouponId: Long): Call<ECouponTakeReply>

    /**
     * Applies a coupon code for the member; the code is sent as a query value.
     */
    @POST("webapi/ECoupon/SetupMemberECouponByCode")
    fun setupMemberECouponByCode(@Query("shopId") shopId: Int, @Query("code") code: String): Call<MemberCouponSetupReturnData>

    /**
     * Looks up one coupon copy by its eCouponId and slaveId, passing the channel as a number.
     */
    @GET("webapi/ECoupon/GetECouponDetail")
    suspend fun getECouponDetail(@Query("eCouponId") eCouponId: Long, @Query("slaveId") slaveId: Long, @Query("channel") channel: Int): Response<ECouponDetailReturnCode>

    /**
     * The same ids plus companyId and isVerify, all as query values.
     */
    @POST("webapi/ECoupon/VerifyECoupon")
    suspend fun verifyECoupon(@Query("companyId") companyId: Int, @Query("eCouponId") eCouponId: Long, @Query("slaveId") slaveId: Long,
        @Query("isVerify") isVerify: Boolean): Response<ECouponVerifyReturnCode>

    /**
     * isNewBarcode is sent as a query value alongside the sale, campaign and copy ids.
     */
    @GET("webapi/ECoupon/GetCampaignMemberBarcode")
    suspend fun getCampaignMemberBarcode(@Query("saleId") saleId: String, @Query("companyId") companyId: Int, @Query("campaignId") campaignId: Long,
        @Query("slaveId") slaveId: Long, @Query("channel") channel: Int, @Query("isNewBarcode") isNewBarcode: Boolean): Response<CampaignMemberBarcodeResponse>

    /**
     * Suspend form of getMemberECouponStatusList, posting the same body to the same path.
     */
    @POST("webapi/ECoupon/GetMemberECouponStatusList")
    suspend fun getECouponStatusList(@Body body: ECouponStatusListBody): Response<ECouponStatusList>

    /**
     * Lives under the Location path rather than ECoupon, and posts its request as the body.
     */
    @POST("webapi/Location/GetLocationDetailList")
    suspend fun getLocationDetailList(@Body body: LocationDetailListRequest): Response<LocationDetailListData>

    @GET("webapi/ECoupon/GetECouponProductList")
    suspend fun getECouponProductList(@Query("eCouponId") eCouponId: Long): Response<ECouponProductListReturnCode>

    @GET("webapi/ECoupon/GetECouponProductCategoryList")
    suspend fun getECouponProductCategoryList(@Query("eCouponId") eCouponId: Long): Response<ECouponProductCategoryReturnCode>

    /**
     * The position is sent as two Double query values.
     */
    @POST("webapi/ShopCoupon/Verify")
    suspend fun verifyShopCoupon(@Query("couponId") couponId: Long, @Query("latitude") latitude: Double, @Query("longitude") longitude: Double): Response<PhpCouponVerify>

    @GET("webapi/ShopCoupon/GetDetail")
    suspend fun getShopCouponDetail(@Query("couponId") couponId: Long): Response<PhpCouponFeed>

    /**
     * Point-exchange coupons of the shop, as a list of ECouponDetail.
     */
    @GET("webapi/ECoupon/GetPointExchangeECouponList")
    suspend fun getPointExchangeECouponList(@Query("shopId") shopId: Int): Response<List<com.nineyi.data.model.ecoupon.ECouponDetail>>

    /**
     * Exchange and refund both reply with ECouponTakeReply.
     */
    @POST("webapi/ECoupon/ExchangeECouponByPoint")
    suspend fun exchangeECouponByPoint(@Query("shopId") shopId: Int, @Query("eCouponId") eCouponId: Long): Response<ECouponTakeReply>

    @POST("webapi/ECoupon/RefundECouponExchangePoint")
    suspend fun refundECouponExchangePoint(@Query("eCouponId") eCouponId: Long, @Query("slaveId") slaveId: Long): Response<ECouponTakeReply>

    /**
     * Same reply type as the point-exchange list.
     */
    @GET("webapi/ECoupon/GetFirstDownloadECouponList")
    suspend fun getFirstDownloadECouponList(@Query("shopId") shopId: Int): Response<List<com.nineyi.data.model.ecoupon.ECouponDetail>>

    /**
     * The type, channel and sort objects become query strings through Retrofit's string
     * conversion; couponIds is passed as one string.
     */
    @GET("webapi/ECoupon/GetMemberCouponList")
    suspend fun getMemberCouponList(@Query("pageStart") pageStart: Int, @Query("pageSize") pageSize: Int, @Query("option1") option1: Int,
        @Query("option2") option2: Int, @Query("type") type: com.nineyi.data.model.ecoupon.v2.CouponType, @Query("option3") option3: Int,
        @Query("channel") channel: com.nineyi.data.model.ecoupon.v2.CouponChannel, @Query("option4") option4: Int,
        @Query("sort") sort: com.nineyi.data.model.ecoupon.v2.CouponSort, @Query("couponIds") couponIds: String): Response<com.nineyi.data.model.ecoupon.v2.MemberCouponResponse>

    /**
     * Retrofit leaves out a null nextToken, so that request carries only startIndex.
     */
    @GET("webapi/ECoupon/GetTransferredCouponList")
    suspend fun getTransferredCouponList(@Query("startIndex") startIndex: Int, @Query("nextToken") nextToken: String?): Response<com.nineyi.data.model.ecoupon.TransferredCouponListReply>
}
