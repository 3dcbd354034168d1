package analytics

import android.content.Context
import app.ads.Analytics
import java.util.UUID

/** Login tracking, logged through the app's analytics. */
class AnalyticsTracker {
    fun trackLoginMethod(method: String, status: String, label: String?, eventId: String) =
        Analytics.getInstance().logEvent("login_method", method, status, label, eventId, null)

    fun trackLoginFinished(context: Context, eventId: String) =
        Analytics.getInstance().logEvent("login", "finished", context.packageName, null, eventId, null)

    companion object {
        private val instance = AnalyticsTracker()

        @JvmStatic
        fun getInstance() = instance
    }
}

object TrackingIds {
    /** An id shared by the records of one event. */
    fun newEventId(): String = UUID.randomUUID().toString()
}
