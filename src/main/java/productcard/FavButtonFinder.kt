/*
 * Lazy initializer that finds the favorite button inside a small product card's layout on first
 * access.
 */
package productcard

import app.callbacks.IdRes2
import com.nineyi.base.views.custom.FavoriteButton

internal class FavButtonFinder(private val owner: ProductCardSmallView) :
    () -> FavoriteButton {
    override fun invoke(): FavoriteButton {
        return owner.inflatedView.findViewById(IdRes2.product_card_fav_button)
    }
}
