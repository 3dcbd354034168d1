package router

import android.os.Bundle
import com.nineyi.nineyirouter.RouteDestination
import com.nineyi.nineyirouter.RouteMeta

/** The route table: the screen each route name opens, registered when the application starts. */
object Router {
    val destinations = HashMap<String, RouteDestination>()

    fun register(route: String, destination: RouteDestination) {
        destinations[route] = destination
    }

    /** A route by its name. */
    fun build(route: String) = Routes.of(route)

    /** A route by name with those extras. */
    fun create(extras: android.os.Bundle, route: String) = Routes.of(route).also { it.extras.putAll(extras) }

    /** The side menu. */
    fun drawerRoute() = Routes.of(Routes.routingSideBar)

    /** The credit bonus page. */
    fun creditBonusRoute() = Routes.of(Routes.routingCreditBonus)

    /** A web page by its route name. */
    fun webActivity(args: com.nineyi.base.router.args.WebActivityArgs) = RouteMeta(args.route, args.extras)

    /** The member card manager, with its arguments. */
    fun route(args: com.nineyi.base.router.args.MemberCardManagerActivityArgs) = Routes.of(args.route).apply { addExtra(args) }

    /** A route by name, with its screen's arguments. */
    fun build(extras: Bundle, route: String) = RouteMeta(route, extras)
}
