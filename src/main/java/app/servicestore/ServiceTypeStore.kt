package app.servicestore

import app.service.ServiceType

/** The service type last chosen on the sale-page browser, kept while the app runs. */
object ServiceTypeStore {
    var saved: ServiceType? = null
        private set

    fun save(serviceType: ServiceType) {
        saved = serviceType
    }
}
