/*
 * Declares the Retrofit endpoints of the login flow, all under webapi/Login and keyed by shop id.
 * The suspend methods return the decoded body directly, so a non-2xx reply reaches the caller as a
 * thrown HttpException. The one non-suspend method returns a Call that sends nothing until the
 * caller executes or enqueues it.
 */
package com.nineyi.retrofit.apiservice

import com.nineyi.data.model.layout.LayoutTemplateData
import com.nineyi.data.model.login.LineChannel
import com.nineyi.data.model.login.LoginButtonVisibilityData
import com.nineyi.data.model.login.LoginReply
import com.nineyi.data.model.login.PhoneStatus
import com.nineyi.data.model.login.SocialRegisterStatus
import com.nineyi.data.model.login.ThirdPartyAuthInfoRoot
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The shop's login API. */
interface LoginApiService {
    @GET("webapi/Login/GetLayoutTemplateData")
    suspend fun getLayoutTemplateData(@Query("shopId") shopId: Int): LayoutTemplateData

    @GET("webapi/Login/GetThirdPartyAuthInfo")
    suspend fun getThirdPartyAuthInfo(@Query("shopId") shopId: Int): ThirdPartyAuthInfoRoot

    @GET("webapi/Login/GetLoginButtonVisibility")
    suspend fun getLoginButtonVisibility(@Query("shopId") shopId: Int): LoginButtonVisibilityData

    @GET("webapi/Login/GetLineChannelId")
    suspend fun getLineChannelId(@Query("shopId") shopId: Int): LineChannel

    /**
     * This method and the two login methods below send every value in the query string of a POST
     * with no body.
     */
    @POST("webapi/Login/CheckPhoneStatus")
    suspend fun checkPhoneStatus(@Query("shopId") shopId: Int, @Query("countryCode") countryCode: String, @Query("phone") phone: String): PhoneStatus

    @POST("webapi/Login/LoginByPassword")
    suspend fun loginByPassword(
        @Query("shopId") shopId: Int, @Query("countryCode") countryCode: String, @Query("phone") phone: String, @Query("password") password: String
    ): LoginReply

    @POST("webapi/Login/LoginWithThirdPartyToken")
    suspend fun loginWithThirdPartyToken(
        @Query("shopId") shopId: Int, @Query("type") type: String, @Query("token") token: String, @Query("deviceId") deviceId: String
    ): LoginReply

    /**
     * A Call instance runs only once; to retry, clone it. The caller chooses blocking execute,
     * which must stay off the main thread, or enqueue.
     */
    @GET("webapi/Login/GetFacebookMemberRegisterStatus")
    fun getFacebookMemberRegisterStatus(@Query("fbToken") fbToken: String, @Query("shopId") shopId: Int): retrofit2.Call<SocialRegisterStatus>
}
