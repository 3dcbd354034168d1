package app.servicestore

import android.content.Context
import app.callbacks.AppContextHolder
import app.service.ServiceType

/** The service type last chosen on the sale-page browser, kept in the preferences. */
object ServiceTypeStore {
    private fun prefs() = AppContextHolder.context.getSharedPreferences("service_type", Context.MODE_PRIVATE)

    val saved: ServiceType? get() = ServiceType.from(prefs().getString("serviceType", null))

    fun save(serviceType: ServiceType) {
        prefs().edit().putString("serviceType", serviceType.value).apply()
    }
}
