// Stands in for the Facebook app-events SDK (not served here): it only logs the events.
package fbevents

import android.content.Context
import android.os.Bundle
import android.util.Log

class FacebookEventLogger {
    fun logEvent(context: Context?, name: String, eventId: String, params: Bundle) {
        Log.i("FacebookEvents", "$name $eventId $params")
    }

    companion object {
        private val instance = FacebookEventLogger()

        @JvmStatic
        fun getInstance() = instance
    }
}
