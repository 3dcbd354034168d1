package routing

import android.os.Bundle

/** The arguments a route's screen gets: its extras, with the route's name. */
object RouteArgsResolver {
    fun resolve(route: String, extras: Bundle): Bundle = Bundle(extras).apply { putString("route", route) }
}
