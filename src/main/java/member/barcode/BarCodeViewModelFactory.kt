/*
 * Builds BarCodeViewModel with the given repo. A requested class that is neither BarCodeViewModel
 * nor one of its supertypes throws IllegalArgumentException.
 */
package member.barcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BarCodeViewModelFactory internal constructor(private val repo: BarCodeRepo) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BarCodeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BarCodeViewModel(repo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
