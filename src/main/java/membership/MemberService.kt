package membership

import android.content.Context
import com.nineyi.base.router.LoginInterceptor
import prefs.PrefsProvider
import prefs.PrefsType

/** The member's state on this device. */
class MemberService(private val context: Context) {
    fun isLoggedIn(): Boolean = LoginInterceptor.isLoggedIn(context)

    /** Logs the member in on this device; the member's auth goes where the app keeps its cookies. */
    fun logIn(fullName: String, auth: String) {
        context.getSharedPreferences("member", Context.MODE_PRIVATE).edit().putBoolean("logged_in", true).putString("full_name", fullName).apply()
        PrefsProvider.get(context, PrefsType.CookieStore).edit().putString("com.nineyi.cookie.auth", auth).apply()
    }

    /** Keeps the login's account (email, account type) under the member preferences' keys. */
    fun keepAccount(email: String, typeDef: String) {
        PrefsProvider.get(context, PrefsType.BrivaNor).edit().putString("com.login.member.email", email).putString("com.login.member.typedef", typeDef).apply()
    }
}
