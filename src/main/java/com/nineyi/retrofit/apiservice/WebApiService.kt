package com.nineyi.retrofit.apiservice

import com.nineyi.data.model.apiresponse.ReturnCode
import com.nineyi.data.model.member.CarrierCode
import com.nineyi.data.model.member.MemberBarcode
import com.nineyi.data.model.notify.NotifyProfileReturnCode
import com.nineyi.data.model.referee.RefereeInsert
import com.nineyi.data.model.shopintroduction.ShopInformation
import com.nineyi.data.model.shopapp.AnnouncementReply
import com.nineyi.data.model.shopapp.AppEnableStatusReply
import com.nineyi.data.model.shopapp.GraphQLRequest
import com.nineyi.data.model.shopapp.UpdateMessageReply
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

    @GET("webapi/AppNotify/GetAnnouncement")
    fun getAnnouncement(@Query("shopId") shopId: Int): Call<AnnouncementReply>

    @GET("webapi/AppNotify/GetUpdateMessage")
    fun getUpdateMessage(@Query("shopId") shopId: Int): Call<UpdateMessageReply>

    @POST("graphql")
    fun getAppEnableStatus(@Body request: GraphQLRequest): Call<AppEnableStatusReply>
    @POST("webapi/Referee/InsertReferee")
    suspend fun insertReferee(@Query("shopId") shopId: Int, @Query("refereeCode") refereeCode: String): Response<RefereeInsert>

    @GET("webapi/Member/GetMemberBarcode")
    suspend fun getMemberBarcode(@Query("shopId") shopId: Int): Response<MemberBarcode>

    @GET("webapi/Member/GetCarrierCode")
    suspend fun getCarrierCode(@Query("shopId") shopId: Int): Response<CarrierCode>

    @GET("webapi/Notify/GetPushProfiles")
    suspend fun getPushProfiles(@Query("shopId") shopId: Int): Response<NotifyProfileReturnCode>

    @POST("webapi/Notify/UpdatePushProfiles")
    suspend fun updatePushProfiles(@Query("shopId") shopId: Int, @Body profiles: NotifyProfileReturnCode): Response<ReturnCode>
}
