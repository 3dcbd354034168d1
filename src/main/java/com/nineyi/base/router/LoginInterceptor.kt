package com.nineyi.base.router

import android.content.Context
import android.os.Bundle
import com.nineyi.nineyirouter.RouteMeta
import router.Routes

/** Sends a route that needs a member to login first, keeping the route to resume after it. */
object LoginInterceptor {
    private const val INTERCEPTED_ROUTE = "com.nineyi.intercepted.route"
    private const val INTERCEPTED_EXTRAS = "com.nineyi.intercepted.extras"

    fun isLoggedIn(context: Context): Boolean =
        context.getSharedPreferences("member", Context.MODE_PRIVATE).getBoolean("logged_in", false)

    fun intercept(context: Context, meta: RouteMeta) {
        val login = Routes.of(Routes.routingLoginMainActivity)
        login.extras.putString(INTERCEPTED_ROUTE, meta.route)
        login.extras.putBundle(INTERCEPTED_EXTRAS, meta.extras)
        login.navigate(context, null)
    }

    /** The route that login stopped, from the login screen's arguments. */
    fun intercepted(arguments: Bundle): RouteMeta? = arguments.getString(INTERCEPTED_ROUTE)?.let {
        RouteMeta(it, arguments.getBundle(INTERCEPTED_EXTRAS) ?: Bundle())
    }
}
