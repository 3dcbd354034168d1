/*
 * Fetches the title TextView from the card's inflated layout for a lazy lookup.
 */
package unnamed

import android.widget.TextView
import resources.R

class TitleViewFinder(private val productCard: ProductCardView) : () -> TextView {
    override fun invoke(): TextView {
        return productCard.contentView.findViewById(R.id.product_card_title)
    }
}
