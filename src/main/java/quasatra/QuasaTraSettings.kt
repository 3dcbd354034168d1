package quasatra

import android.content.Context

/** Whether the design SDK is set up at launch; off unless the "enabled" setting is on. */
class QuasaTraSettings(private val context: Context) {
    fun isEnabled(): Boolean =
        context.getSharedPreferences("quasatra", Context.MODE_PRIVATE).getBoolean("enabled", false)
}
