package router

import com.nineyi.nineyirouter.RouteDestination
import com.nineyi.nineyirouter.RouteMeta

/** The route table: the screen each route name opens, registered when the application starts. */
object Router {
    val destinations = HashMap<String, RouteDestination>()

    fun register(route: String, destination: RouteDestination) {
        destinations[route] = destination
    }

    /** The side menu. */
    fun drawerRoute() = Routes.of(Routes.routingSideBar)
}
