// Stand-in for the LINE sign-in SDK's auth classes (see com/linecorp/linesdk/LineSignIn.kt).
package com.linecorp.linesdk.auth

import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineCredential
import com.linecorp.linesdk.Scope

class LineAuthenticationParams(val scopes: List<Scope>, val botPrompt: BotPrompt?) {
    enum class BotPrompt { normal, aggressive }

    class Builder {
        private var scopes: List<Scope> = emptyList()
        private var botPrompt: BotPrompt? = null
        fun scopes(scopes: List<Scope>) = apply { this.scopes = scopes }
        fun botPrompt(botPrompt: BotPrompt) = apply { this.botPrompt = botPrompt }
        fun build() = LineAuthenticationParams(scopes, botPrompt)
    }
}

/**
 * Holds only the response code and credential, whereas LINE's LineLoginResult also carries the
 * profile, ID token and error data.
 */
class LineLoginResult(val responseCode: LineApiResponseCode, val lineCredential: LineCredential?)
