/*
 * Resolves a route meta's route and extras into arguments through RouteArgsResolver.
 */
package app.callbacks

import com.nineyi.nineyirouter.RouteMeta
import routing.RouteArgsResolver

object RouteMetaTransform : (RouteMeta) -> Any? {
    override fun invoke(meta: RouteMeta): Any? = RouteArgsResolver.resolve(meta.route, meta.extras)
}
