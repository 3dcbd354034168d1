/*
 * Opens the login main activity through the router with no arguments, using one shared instance.
 */
package app.route

import android.content.Context
import router.Routes

/** Opens the login screen. */
class LoginRouter {
    fun startLogin(context: Context) = Routes.of(Routes.routingLoginMainActivity).navigate(context, null)

    companion object {
        private val instance = LoginRouter()

        @JvmStatic
        fun getInstance() = instance
    }
}
