/*
 * Click listener that runs a drawer, location or button action chosen by integer code, casting its
 * untyped target to the type each code expects; codes other than 0 to 2 invoke the target as a
 * no-argument function, and a mismatched target throws ClassCastException at click time.
 */
package ui.click

import android.app.AlertDialog
import android.view.View
import app.ads.Analytics
import app.callbacks.SearchStrings
import app.res.StringRes
import app.location.LocationHelper
import com.nineyi.activity.NyBaseDrawerActivity
import com.nineyi.settings.referee.LocationRefereeListFragment
import com.nineyi.ui.ProductBottomButton
import location.GpsEnableListener
import router.Router

class DrawerClickListener(
    private val target: Any,
    private val actionType: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> { // NyBaseDrawerActivity sidebar
                val activity = target as NyBaseDrawerActivity
                Analytics.get().logEvent(
                    activity.getString(StringRes.fa_hamburger_content_type),
                    null,
                    null,
                    activity.getString(StringRes.fa_sidebar),
                    null,
                    null,
                )
                // The route meta is configured with NyBaseDrawerActivity.RouteConfig and only then
                // navigated from this activity.
                val meta = Router.drawerRoute()
                meta.configure(NyBaseDrawerActivity.RouteConfig)
                meta.navigate(activity, null)
            }

            1 -> { // LocationRefereeListFragment: otherwise ask to enable the GPS service
                val fragment = target as LocationRefereeListFragment
                // A detached fragment has no context, and the click does nothing.
                val context = fragment.context ?: return
                // LocationHelper is looked up on each click from the fragment's context, so the
                // current location setting is read every time.
                if (LocationHelper.getInstance(context).isLocationEnabled()) {
                    fragment.requestLocation()
                } else {
                    // The dialog cannot be cancelled, so it closes only through its buttons: the
                    // positive one hands the fragment to GpsEnableListener, the negative one only
                    // dismisses, and the message fills the app name into the format string.
                    AlertDialog.Builder(context)
                        .setTitle(SearchStrings.gps_service_alert_title)
                        .setMessage(
                            String.format(
                                fragment.getString(SearchStrings.gps_service_alert_message),
                                fragment.getString(StringRes.app_name)
                            )
                        )
                        .setPositiveButton(
                            fragment.getString(SearchStrings.enable_rightnow),
                            GpsEnableListener(fragment)
                        )
                        .setNegativeButton(fragment.getString(SearchStrings.cancel), null)
                        .setCancelable(false)
                        .show()
                }
            }
            2 -> {
                (target as ProductBottomButton).actionListener.onAction()
            }
            else -> {
                (target as Function0<*>).invoke()
            }
        }
    }
}
