package app.ads

import android.os.Bundle
import android.util.Log

/** The app's analytics events. */
class Analytics {
    /** A user action: its category, action and label. */
    fun sendEvent(category: String?, action: String?, label: String?) = logEvent(category, action, label, null, null, null)

    fun logEvent(category: String?, action: String?, label: String?, content: String?, value: String?, extra: Bundle?) {
        Log.i("Analytics", listOfNotNull(category, action, label, content, value, extra).joinToString(" / "))
    }

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun get() = instance

        @JvmStatic
        fun getInstance() = instance
    }
}
