package productcard.binding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import productcard.model.ProductInfo
import productcard.viewmodel.ProductCardViewModel
import productcard.viewmodel.ShoppingCartBlock

/**
 * Handles a cart tap. The view's callback runs first, then ShoppingCartBlock launches with the
 * constructor position. The index passed to invoke is ignored.
 */
class ShoppingCartInfoAction(
    private val position: Int,
    private val holder: ProductCardBinder,
    private val viewModel: ProductCardViewModel,
) : (Int, ProductInfo) -> Unit {

    override fun invoke(index: Int, info: ProductInfo) {

        val dstHolder = holder
        val view = dstHolder.view as ProductCardView

        val dst = viewModel
        val dstCallback = view.onShoppingCartButtonClickListener

        if (dstCallback != null) {
            dstCallback.invoke(info)
        }

        val dst2Scope = dst.viewModelScope
        val dst2Block = ShoppingCartBlock(true, null, dst, position, position, position)

        dst2Scope.launch(block = dst2Block)
    }
}
