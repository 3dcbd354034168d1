/*
 * Builds RetailStoreDeliveryRepoViewModel from the given application and preferences.
 * isAssignableFrom also accepts supertypes, so a request for ViewModel itself returns this model.
 * Any unrelated class throws IllegalArgumentException.
 */
package retail.address

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.prefs.PxPreferences

@StabilityInferred(parameters = 0)
class DeliveryViewModelFactory(
    val application: Application,
    val pxPrefs: PxPreferences
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RetailStoreDeliveryRepoViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return RetailStoreDeliveryRepoViewModel(application, pxPrefs) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
