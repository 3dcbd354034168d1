/*
 * Calls the shop's login web API, passing the current shop id with every request. A phone check
 * saves the country code and number in the LoginDataStore. Password and token logins pass their
 * reply to keep, which on the success code logs the member in through MemberService. Third-party
 * settings become null on any other return code. The rights and privacy page URLs use the same
 * shop id.
 */
package app.login

import app.callbacks.AppContextHolder
import com.nineyi.retrofit.NineYiApiClient
import config.AppConfig
import config.LoginType
import kotlinx.coroutines.flow.flow
import membership.MemberService
import store.LoginDataStore

/** The login screen's calls to the shop's web API. */
class LoginRepository(val versionCode: Int, val versionName: String, val store: LoginDataStore) {
    /**
     * Read from AppConfig on each access, so every request uses the current shop id.
     */
    val shopId: Int get() = AppConfig.getShopId()
    private val api get() = NineYiApiClient.client.loginApi

    suspend fun layoutTemplate() = api.getLayoutTemplateData(shopId)

    /** The third-party login settings, or null when the shop has none. */
    suspend fun thirdPartyAuthInfo() = api.getThirdPartyAuthInfo(shopId).takeIf { it.ReturnCode == API_SUCCESS }

    fun loginButtonVisibility() = flow { emit(api.getLoginButtonVisibility(shopId)) }

    suspend fun lineChannelId() = api.getLineChannelId(shopId).ChannelId

    /**
     * Saved only after the call returns, whatever its return code; a thrown error leaves the store
     * unchanged.
     */
    suspend fun checkPhone(countryCode: String, phone: String) = api.checkPhoneStatus(shopId, countryCode, phone).also {
        store.countryCode = countryCode
        store.phoneNumber = phone
    }

    suspend fun loginWithPassword(countryCode: String, phone: String, password: String) =
        api.loginByPassword(shopId, countryCode, phone, password).also(::keep)

    suspend fun loginWithToken(type: LoginType, token: String, deviceId: String) =
        api.loginWithThirdPartyToken(shopId, type.name, token, deviceId).also(::keep)

    fun memberRightUrl() = AppConfig.apiBaseUrl + "V2/Member/Rights?shopId=" + shopId

    fun privacyUrl() = AppConfig.apiBaseUrl + "V2/Privacy?shopId=" + shopId

    /** A successful login logs the app in. */
    private fun keep(reply: com.nineyi.data.model.login.LoginReply) {
        if (reply.ReturnCode == API_SUCCESS) MemberService(AppContextHolder.context).logIn(reply.FullName.orEmpty(), reply.Auth.orEmpty())
        if (reply.ReturnCode == API_SUCCESS) MemberService(AppContextHolder.context).keepAccount(reply.Email.orEmpty(), reply.TypeDef.orEmpty())
    }

    companion object {
        const val API_SUCCESS = "API0001"
        const val API_NOT_REGISTERED = "API1002"
    }
}
