package app.ui.extras

import android.app.Activity

object SocialShareHelper {
    /** Opens the app of that package, when it is installed. */
    fun openApp(activity: Activity, packageName: String) {
        activity.packageManager.getLaunchIntentForPackage(packageName)?.let { activity.startActivity(it) }
    }
}
