/*
 * Fetches the current location once the location-settings check reports that location is usable.
 */
package retail.address

import com.google.android.gms.location.LocationSettingsResponse
import com.nineyi.px.selectstore.delivery.RetailStoreAddressSelectFragment

class LocationSettingsLambda(private val fragment: RetailStoreAddressSelectFragment) : (LocationSettingsResponse?) -> Unit {
    override fun invoke(response: LocationSettingsResponse?) {
        // A null response or null states returns early and fetches nothing.
        val locationSettingsState = response?.locationSettingsStates ?: return
        if (locationSettingsState.isLocationUsable) {
            fragment.locationViewModel.fetchCurrentLocation()
        }
    }
}
