/*
 * Acts as the view model's reply to a cart-button dispatch: it passes the product info to the
 * view's cart callback, if any, and then launches ShoppingCartBlock for the bound position.
 */
package productcard.binding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import productcard.model.ProductInfo
import productcard.viewmodel.ProductCardViewModel
import productcard.viewmodel.ShoppingCartBlock

class ShoppingCartInfoAction(
    private val position: Int,
    private val binder: ProductCardBinder,
    private val viewModel: ProductCardViewModel,
) : (Int, ProductInfo) -> Unit {

    override fun invoke(index: Int, info: ProductInfo) {

        // The binder creates this action only inside its ProductCardView branch, so the cast
        // holds; the index argument is ignored in favor of the stored position.
        val view = binder.view as ProductCardView

        val callback = view.onShoppingCartButtonClickListener

        if (callback != null) {
            callback.invoke(info)
        }

        val scope = viewModel.viewModelScope
        val block = ShoppingCartBlock(true, null, viewModel, position, position, position)

        scope.launch(block = block)
    }
}
