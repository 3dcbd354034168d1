package com.nineyi.px.selectstore.delivery

import android.app.Application
import android.location.Geocoder
import android.location.LocationManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import java.util.Locale

/** The device's current location as an address line ("latitude, longitude" when no address is known for it). */
class DeliveryLocationViewModel(application: Application) : AndroidViewModel(application) {
    val currentAddress = MutableLiveData<String>()

    /** Fills [currentAddress] from the last known location; nothing without a fix or the location permission. */
    fun fetchCurrentLocation() {
        val location = try {
            val manager = getApplication<Application>().getSystemService(LocationManager::class.java)
            manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
        } catch (e: SecurityException) {
            null
        } ?: return
        @Suppress("DEPRECATION")
        val line = try {
            Geocoder(getApplication()).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()?.getAddressLine(0)
        } catch (e: Exception) {
            null
        }
        currentAddress.value = line ?: String.format(Locale.US, "%.5f, %.5f", location.latitude, location.longitude)
    }
}
