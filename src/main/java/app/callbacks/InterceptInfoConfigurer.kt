/*
 * Sets the intercept info so intercepted routes are converted by RouteMetaTransform and handled by
 * RouteFinishAction, which navigates and then finishes the activity.
 */
package app.callbacks

import com.nineyi.ContentFragmentHolderActivity
import intercept.InterceptInfoBuilder

class InterceptInfoConfigurer(
    private val activity: ContentFragmentHolderActivity
) : (InterceptInfoBuilder) -> Unit {

    override fun invoke(info: InterceptInfoBuilder) {
        info.interceptInfo.innerToOuter = RouteMetaTransform
        info.interceptInfo.onIntercept = RouteFinishAction(activity)
    }
}
