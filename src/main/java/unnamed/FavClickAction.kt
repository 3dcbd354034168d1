/*
 * Toggles the card's favorite button on each click it receives.
 */
package unnamed

import android.view.View

class FavClickAction(private val productCard: ProductCardView) : (View) -> Unit {
    override fun invoke(view: View) {
        productCard.addToFavButton.toggle()
    }
}
