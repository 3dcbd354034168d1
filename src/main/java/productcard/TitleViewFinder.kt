/*
 * Lazy initializer that finds the title text view by id in a small product card's layout.
 */
package productcard

import android.widget.TextView
import app.callbacks.IdRes2

internal class TitleViewFinder(private val owner: ProductCardSmallView) :
    () -> TextView {
    override fun invoke(): TextView {
        return owner.inflatedView.findViewById(IdRes2.product_card_title)
    }
}
