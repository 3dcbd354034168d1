/*
 * On an intercepted route, navigates to the route from the activity and then finishes that
 * activity.
 */
package app.callbacks

import com.nineyi.ContentFragmentHolderActivity
import com.nineyi.nineyirouter.RouteMeta

class RouteFinishAction(
    private val activity: ContentFragmentHolderActivity
) : (RouteMeta) -> Unit {

    override fun invoke(meta: RouteMeta) {
        meta.navigate(activity, null)
        activity.finish()
    }
}
