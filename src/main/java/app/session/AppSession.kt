/*
 * Reads the signed-in member's account type and password-lock flag from the BrivaNor preferences
 * each time user is accessed, through one shared instance.
 */
package app.session

import app.callbacks.AppContextHolder
import prefs.PrefsProvider
import prefs.PrefsType

/** The signed-in member's account kind, from the login member preferences. */
class AppSession private constructor() {
    val user: User get() = User(PrefsProvider.get(AppContextHolder.context, PrefsType.BrivaNor).getString("com.login.member.typedef", "").orEmpty(),
        PrefsProvider.get(AppContextHolder.context, PrefsType.BrivaNor).getBoolean("com.login.member.password.locked", false))

    class User(private val typeDef: String, val isPasswordLocked: Boolean) {
        // Matching is exact and case-sensitive.
        val isEmailAccount get() = typeDef == "Email"
        val isFacebookAccount get() = typeDef == "Facebook"
        // An empty or missing type makes all three checks false.
        val isOtherThirdPartyAccount get() = typeDef != "Email" && typeDef != "Facebook" && typeDef.isNotEmpty()
    }

    companion object {
        private val instance = AppSession()

        @JvmStatic
        fun get() = instance
    }
}
