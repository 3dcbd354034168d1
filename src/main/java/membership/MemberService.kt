package membership

import android.content.Context
import com.nineyi.base.router.LoginInterceptor

/** The member's state on this device. */
class MemberService(private val context: Context) {
    fun isLoggedIn(): Boolean = LoginInterceptor.isLoggedIn(context)
}
