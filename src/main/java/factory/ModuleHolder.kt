package factory

import android.app.Activity
import providers.Provider

/** Holds the activity that a module's parts are built for. */
class ModuleHolder(private val activity: Activity) : Provider<Activity> {
    override fun get(): Activity = activity
}
