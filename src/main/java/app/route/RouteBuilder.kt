package app.route

import android.os.Bundle
import com.nineyi.nineyirouter.RouteMeta

/** Routes by name, with or without arguments. */
object RouteBuilder {
    @JvmStatic
    fun route(name: String) = RouteMeta(name)

    @JvmStatic
    fun routeWithArgs(args: Bundle, name: String) = RouteMeta(name, args)
}
