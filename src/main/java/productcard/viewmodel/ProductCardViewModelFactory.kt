/*
 * Builds a ProductCardViewModel from the held context and dependencies whatever class is asked
 * for, so the unchecked cast holds only for that class.
 */
package productcard.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import productcard.dependency.ProductCardDependencies

class ProductCardViewModelFactory(
    private val context: Context,
    private val dependencies: ProductCardDependencies,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ProductCardViewModel(context, dependencies) as T
}
