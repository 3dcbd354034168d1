/*
 * Reads MainActivityArgs from the host activity's intent extras and navigates to its route meta,
 * returning true only when one exists.
 */
package app.callbacks

import com.nineyi.base.router.args.MainActivityArgs
import java.lang.reflect.Method
import routeargs.RouteArgsCache

class MainRouteNavigator(val owner: RouteHost) : () -> Boolean {

    /**
     * @return true if handled.
     */
    override fun invoke(): Boolean {
        // A missing activity ends with false; a missing intent or missing extras throws from
        // ActivityExtrasLoader.
        val activity = owner.activity ?: return false
        val modelClass = MainActivityArgs::class
        val extras = ActivityExtrasLoader(activity).invoke()
        // The fromBundle Method is found by reflection once per model class and then reused from
        // the cache.
        val method: Method = RouteArgsCache.methodMap.getOrPut(modelClass) {
            modelClass.java.getMethod(
                "fromBundle",
                *RouteArgsCache.methodSignature
            )
        }
        val args = method.invoke(null, extras) as MainActivityArgs
        args.routeMeta?.let {
            it.navigate(owner.activity, null)
            return true
        }
        return false
    }
}
