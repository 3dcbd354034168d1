/*
 * Fetches the add-to-cart view from the card's inflated layout and serves as a lazy initializer.
 */
package unnamed

import android.view.View
import resources.R

class AddToCartButtonFinder(private val productCard: ProductCardView) : () -> View {
    override fun invoke(): View {
        return productCard.contentView.findViewById(R.id.product_card_add_to_shopping_cart)
    }
}
