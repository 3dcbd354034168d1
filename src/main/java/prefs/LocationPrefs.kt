package prefs

import android.content.Context
import android.location.Location

/** The member's last known location, as stored in the "location" preferences (0, 0 when none). */
class LocationPrefs(private val context: Context) {
    fun location(): Location {
        val prefs = context.getSharedPreferences("location", Context.MODE_PRIVATE)
        return Location("prefs").apply {
            latitude = prefs.getFloat("latitude", 0f).toDouble()
            longitude = prefs.getFloat("longitude", 0f).toDouble()
        }
    }
}
