/*
 * Answers whether location is on; getInstance builds a new helper on the application context on
 * every call.
 */
package app.location

import android.content.Context
import android.location.LocationManager

/** Whether the device's location setting is on. */
class LocationHelper private constructor(private val context: Context) {
    /**
     * Returns false when the system service is missing or is not a LocationManager.
     */
    fun isLocationEnabled(): Boolean =
        (context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.isLocationEnabled == true

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = LocationHelper(context.applicationContext)
    }
}
