/*
 * Looks up a small card's add-to-cart view by id, as the initializer of a lazy property.
 */
package productcard

import android.view.View
import app.callbacks.IdRes2

internal class AddToCartButtonFinder(private val owner: ProductCardSmallView) :
    () -> View {
    override fun invoke(): View {
        return owner.inflatedView.findViewById<View>(IdRes2.product_card_add_to_shopping_cart)
    }
}
