package telremex.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.salepage.PxTelreMexRepository
import com.nineyi.px.telremex.PxTelreMexViewModel

/**
 * Builds only PxTelreMexViewModel, passing it the repository held here.
 */
internal class PxTelreMexViewModelFactory(private val repo: PxTelreMexRepository) : ViewModelProvider.Factory {

    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // Also matches requests for a supertype of PxTelreMexViewModel, since isAssignableFrom
        // accepts those.
        if (modelClass.isAssignableFrom(PxTelreMexViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PxTelreMexViewModel(repo) as T
        }
        // Any other requested class fails fast instead of returning a wrong type.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
