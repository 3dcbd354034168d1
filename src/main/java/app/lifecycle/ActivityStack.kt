/*
 * Tracks live activities: creation appends and destruction removes, while the other callbacks do
 * nothing. It tracks only after being registered through an Application's
 * registerActivityLifecycleCallbacks.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** The app's activities that are open, oldest first. */
object ActivityStack : Application.ActivityLifecycleCallbacks {
    /**
     * A plain ArrayList, changed only from lifecycle callbacks on the main thread; remove drops
     * the first matching entry.
     */
    val activities = ArrayList<Activity>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
