// Stand-in for Play services' location-settings check (com.google.android.gms:play-services-location):
// the settings client answers at once whether the device's location is usable, read from its
// LocationManager (on under a test only when the test turns a provider on).
package com.google.android.gms.location

import android.app.Activity
import android.location.LocationManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class LocationSettingsStates(val isLocationUsable: Boolean)

class LocationSettingsResponse(val locationSettingsStates: LocationSettingsStates?)

class LocationSettingsRequest private constructor() {
    class Builder {
        fun build() = LocationSettingsRequest()
    }
}

class SettingsClient internal constructor(private val activity: Activity) {
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val manager = activity.getSystemService(LocationManager::class.java)
        val usable = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return Tasks.forResult(LocationSettingsResponse(LocationSettingsStates(usable)))
    }
}

object LocationServices {
    @JvmStatic
    fun getSettingsClient(activity: Activity) = SettingsClient(activity)
}
