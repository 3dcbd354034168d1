package routes

import com.nineyi.nineyirouter.RouteMeta

/** Shows the bind screen in the container of that view id. */
class MemberBindCardContainerConfig(private val containerId: Int) : (RouteMeta) -> Unit {
    override fun invoke(meta: RouteMeta) = meta.extras.putInt(RouteMeta.CONTAINER, containerId)
}
