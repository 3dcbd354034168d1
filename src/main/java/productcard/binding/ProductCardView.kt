/*
 * Describes the card a ProductCardBinder drives: the cart and favorite buttons it binds clicks to,
 * optional click callbacks, and setup, which receives each observed ProductInfo.
 */
package productcard.binding

import android.view.View
import com.nineyi.productcard.view.component.ProductCardFavButton
import productcard.listener.ItemViewClickListener
import productcard.model.ProductInfo

interface ProductCardView {

    val addShoppingCartButton: View
    val favoriteButton: ProductCardFavButton

    val itemViewClickListener: ItemViewClickListener?

    val onFavoriteButtonClickListener: ((ProductInfo) -> Unit)?
    val onShoppingCartButtonClickListener: ((ProductInfo) -> Unit)?

    fun setup(info: ProductInfo)
}
