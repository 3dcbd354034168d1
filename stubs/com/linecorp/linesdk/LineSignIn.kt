// Stand-in for the LINE sign-in SDK (the LINE app and LINE's auth servers can't be reached here):
// LoginDelegate, LoginListener, LineAuthenticationParams, LineLoginResult, LineCredential, Scope,
// LineApiResponseCode and this switch. A login answers cancelled (not signed in) unless a test sets
// `token` or `error`.
package com.linecorp.linesdk

import com.linecorp.linesdk.auth.LineLoginResult

object LineSignIn {
    /** The access token LINE gives back; null answers cancelled. */
    @JvmField var token: String? = null

    /** A failure LINE answers with, instead of the token. */
    @JvmField var error: LineApiResponseCode? = null

    /** What one login attempt answers. */
    fun login(): LineLoginResult = when {
        error != null -> LineLoginResult(error!!, null)
        token != null -> LineLoginResult(LineApiResponseCode.SUCCESS, LineCredential(LineAccessToken(token!!)))
        else -> LineLoginResult(LineApiResponseCode.CANCEL, null)
    }
}

/** Carries a login's result back from LINE's activity. */
class LoginDelegate

interface LoginListener {
    fun onLoginSuccess(result: LineLoginResult)
    fun onLoginFailure(loginResult: LineLoginResult)
}

class LineCredential(val accessToken: LineAccessToken?)

class LineAccessToken(val tokenString: String)

/** A permission the login asks for. */
class Scope(val code: String) {
    companion object {
        /** The member's profile. */
        @JvmField val PROFILE = Scope("profile")
    }
}

/** A LINE login's response code. */
enum class LineApiResponseCode { SUCCESS, CANCEL, SERVER_ERROR, NETWORK_ERROR, INTERNAL_ERROR }
