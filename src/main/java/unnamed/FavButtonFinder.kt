/*
 * Fetches the FavoriteButton from the card's inflated layout, and ProductCardView resolves it once
 * through lazy().
 */
package unnamed

import com.nineyi.base.views.custom.FavoriteButton
import resources.R

class FavButtonFinder(private val productCard: ProductCardView) : () -> FavoriteButton {
    override fun invoke(): FavoriteButton {
        return productCard.contentView.findViewById(R.id.product_card_fav_button)
    }
}
