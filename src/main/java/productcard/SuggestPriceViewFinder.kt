/*
 * Lazy initializer that returns the suggested-price text view from a small product card's layout
 * by id.
 */
package productcard

import android.widget.TextView
import app.callbacks.IdRes2

internal class SuggestPriceViewFinder(private val owner: ProductCardSmallView) :
    () -> TextView {
    override fun invoke(): TextView {
        return owner.inflatedView.findViewById(IdRes2.product_card_suggest_price)
    }
}
