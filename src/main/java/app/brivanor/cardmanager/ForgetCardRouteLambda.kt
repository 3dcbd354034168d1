/*
 * Opens the forget-card screen from the bind-card fragment when an operation setting is chosen. It
 * looks up the route by its string key, places it in content_frame, applies
 * ForgetMemberCardRouteConfig and navigates from the fragment's context.
 */
package app.brivanor.cardmanager

import base.R
import com.nineyi.data.model.brivanor.MembershipCardOperationSettings
import com.nineyi.brivanor.v3.cardmanager.MemberBindCardFragment
import com.nineyi.nineyirouter.RoutingHelper
import routes.ForgetMemberCardContainerConfig

internal class ForgetCardRouteLambda(private val fragment: MemberBindCardFragment) :
    Function1<MembershipCardOperationSettings.OperationSetting, Unit> {
    override fun invoke(operationSetting: MembershipCardOperationSettings.OperationSetting) {
        val route = RoutingHelper.route("com.nineyi.base.router.args.ForgetMemberCardFragment")
        route.configure(ForgetMemberCardContainerConfig(R.id.content_frame))
        route.configure(ForgetMemberCardRouteConfig)
        route.navigate(fragment.context, null)
    }
}
