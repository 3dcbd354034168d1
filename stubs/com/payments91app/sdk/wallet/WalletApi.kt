// Stand-in for the wallet SDK's own web calls (no registry serves the SDK): the verify code and the
// passcode go to the shop's backend stand-in at the app's API setting.
package com.payments91app.sdk.wallet

import app.callbacks.AppContextHolder
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.nineyi.ShopApplication
import config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import wallet.ui.EmptyResponse
import wallet.ui.ErrorDialogType
import wallet.ui.ErrorMessageType
import wallet.ui.ResendState
import wallet.ui.VerifyCodeRepository
import wallet.ui.VerifyErrorData

internal object WalletApi {
    /** Posts the body to the wallet path; the answer is API0001 or an error with its message. */
    suspend fun post(path: String, body: Map<String, String>): ApiResult<JsonObject> = withContext(Dispatchers.IO) {
        val client = (AppContextHolder.context.applicationContext as ShopApplication).httpClient
        val request = Request.Builder().url(AppConfig.apiBaseUrl.trimEnd('/') + path)
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()
        runCatching {
            client.newCall(request).execute().use { Gson().fromJson(it.body!!.string(), JsonObject::class.java) }
        }.fold({
            if (it["returnCode"]?.asString == "API0001") ApiResult.Success(it)
            else ApiResult.Error(it["returnCode"]?.asString ?: "")
        }, { ApiResult.Error("") })
    }
}

/** Sends and checks the SMS code for a phone number (the id), with a resend countdown. */
class WalletVerifyCodeRepository : VerifyCodeRepository<EmptyResponse, EmptyResponse> {
    private val resend = mutableMapOf<String, ResendState>()
    private val errors = mutableMapOf<String, VerifyErrorData>()

    fun setResendState(id: String, state: ResendState) {
        resend[id] = state
    }

    override fun getResendState(id: String): ResendState = resend[id] ?: ResendState(0)

    override fun getVerifyState(id: String): VerifyErrorData? = errors[id]

    override suspend fun resendCode(id: String): ApiResult<EmptyResponse> =
        WalletApi.post("/wallet/SendVerifyCode", mapOf("phone" to id)).map()

    override suspend fun verifyCode(id: String, code: String): ApiResult<EmptyResponse> {
            val result = WalletApi.post("/wallet/VerifyCode", mapOf("phone" to id, "code" to code))
            // API0003: too many wrong codes, the restricted dialog; otherwise a wrong code's message.
            if (result is ApiResult.Error) errors[id] =
                if (result.message == "API0003") VerifyErrorData(ErrorDialogType.VerifyRestricted, null)
                else VerifyErrorData(null, ErrorMessageType.VerifyCodeIncorrect)
            else errors.remove(id)
            return result.map()
    }

    private fun ApiResult<JsonObject>.map(): ApiResult<EmptyResponse> = when (this) {
        is ApiResult.Success -> ApiResult.Success(EmptyResponse())
        is ApiResult.Error -> this
    }
}
