package com.nineyi.nineyirouter

/** Routes by name. */
object RoutingHelper {
    @JvmStatic
    fun route(name: String) = RouteMeta(name)
}
