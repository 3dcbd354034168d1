// Stand-in for Play's in-app update service (com.google.android.play:app-update), which needs the
// Play Store: it reports no update unless a test sets updateInfo, and records the flows started.
package com.google.android.play.core.appupdate

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateManager {
    var updateInfo = AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, emptySet())

    /** The update types of the flows started, in order. */
    val startedFlows = mutableListOf<Int>()

    fun getAppUpdateInfo(): Task<AppUpdateInfo> = Tasks.forResult(updateInfo)

    @Throws(android.content.IntentSender.SendIntentException::class)
    fun startUpdateFlowForResult(info: AppUpdateInfo, type: Int, activity: Activity, requestCode: Int): Boolean {
        startedFlows += type
        return true
    }
}
