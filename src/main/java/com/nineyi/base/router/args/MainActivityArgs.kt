/*
 * Moves an optional route between a RouteMeta and a Bundle. toBundle writes the route and its
 * extras under two keys, and fromBundle reads them back.
 */
package com.nineyi.base.router.args

import android.os.Bundle
import com.nineyi.nineyirouter.RouteMeta

/** MainActivity's extras: the route to open once it is shown, if any. */
class MainActivityArgs(val routeMeta: RouteMeta?) {
    fun toBundle() = Bundle().apply {
        // With no routeMeta the bundle stays empty, so fromBundle gives a null routeMeta.
        routeMeta?.let {
            putString(ROUTE, it.route)
            putBundle(ROUTE_EXTRAS, it.extras)
        }
    }

    companion object {
        const val ROUTE = "com.nineyi.main.route"
        private const val ROUTE_EXTRAS = "com.nineyi.main.route.extras"

        /**
         * A bundle without ROUTE gives null; a route stored without extras gets an empty Bundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MainActivityArgs(
            bundle.getString(ROUTE)?.let { RouteMeta(it, bundle.getBundle(ROUTE_EXTRAS) ?: Bundle()) }
        )
    }
}
