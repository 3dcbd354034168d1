package com.nineyi.nineyirouter

import android.content.Context
import android.os.Bundle
import app.ui.extras.ErrorReporter
import com.nineyi.base.router.LoginInterceptor
import router.Router

/** A route by name, with the extras its screen gets. */
class RouteMeta(val route: String, val extras: Bundle = Bundle()) {

    /** Adds a screen's arguments to the extras. */
    fun addExtra(args: RouteExtra) {
        extras.putAll(args.toBundle())
    }

    /** Applies a host's route configuration before navigating. */
    fun configure(config: (RouteMeta) -> Unit) {
        config(this)
    }

    /**
     * Opens the route's screen; a route that needs login goes to login first. Without a screen
     * for the name, onLost runs.
     */
    fun navigate(context: Context?, onLost: (() -> Unit)?) {
        if (context == null) return
        val destination = Router.destinations[route]
        when {
            destination == null -> {
                ErrorReporter.getInstance().log("no screen for route $route")
                onLost?.invoke()
            }
            destination.needsLogin && !LoginInterceptor.isLoggedIn(context) -> LoginInterceptor.intercept(context, this)
            else -> destination.open(context, this)
        }
    }

    companion object {
        /** Extras: the view id of the container a screen is shown in, and the back stack name it joins. */
        const val CONTAINER = "route.container"
        const val BACK_STACK = "route.backStack"
    }
}

/** Arguments a route's screen gets. */
interface RouteExtra {
    fun toBundle(): Bundle
}
