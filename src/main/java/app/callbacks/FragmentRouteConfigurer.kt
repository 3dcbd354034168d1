/*
 * Configures a fragment route by copying the redirect arguments' bundle onto the builder when one
 * exists, then attaching login-intercept info built for the given activity.
 */
package app.callbacks

import com.nineyi.ContentFragmentHolderActivity
import com.nineyi.base.router.LoginInterceptor
import com.nineyi.base.router.args.ContentRedirectActivityArgs
import navargs.ArgsProvider
import routebuilder.FragmentRouteBuilder

class FragmentRouteConfigurer(
    private val routeArgs: ArgsProvider<ContentRedirectActivityArgs>,
    private val activity: ContentFragmentHolderActivity
) : (FragmentRouteBuilder) -> Unit {

    override fun invoke(builder: FragmentRouteBuilder) {
        // When the arguments carry no bundle, the builder keeps its own.
        if (routeArgs.value.bundle != null) {
            builder.bundle = routeArgs.value.bundle!!
        }
        builder.withInterceptInfo(LoginInterceptor::class, InterceptInfoConfigurer(activity))
    }
}
