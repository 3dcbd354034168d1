/*
 * Fetches the favorite background layout from the card's inflated content, and ProductCardView
 * resolves it once through lazy().
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import resources.R

class FavBgFinder(private val productCard: ProductCardView) : () -> ConstraintLayout {
    override fun invoke(): ConstraintLayout {
        return productCard.contentView.findViewById(R.id.product_card_fav_bg)
    }
}
