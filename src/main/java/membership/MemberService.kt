package membership

import android.content.Context
import com.nineyi.base.router.LoginInterceptor

/** The member's state on this device. */
class MemberService(private val context: Context) {
    fun isLoggedIn(): Boolean = LoginInterceptor.isLoggedIn(context)

    /** Logs the member in on this device. */
    fun logIn(fullName: String) {
        context.getSharedPreferences("member", Context.MODE_PRIVATE).edit().putBoolean("logged_in", true).putString("full_name", fullName).apply()
    }
}
