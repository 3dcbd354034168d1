/*
 * Functions over a ProductCardListView that each find one child of its inflatedView by id, typed
 * as the view that child is expected to be. The finders themselves keep nothing, so each invoke
 * searches the layout again.
 */
package productcard

import android.view.View
import android.widget.TextView
import app.callbacks.IdRes2
import com.nineyi.base.views.custom.FavoriteButton
import com.nineyi.base.views.productinfo.ProductInfoSmallImageView

/** Lazy initializers for ProductCardListView's views; each runs once on first access. */
internal class ListTitleViewFinder(private val owner: ProductCardListView) : () -> TextView {
    /**
     * Needs inflatedView to exist before the first call.
     */
    override fun invoke(): TextView = owner.inflatedView.findViewById(IdRes2.product_card_title)
}

internal class ListImageViewFinder(private val owner: ProductCardListView) : () -> ProductInfoSmallImageView {
    override fun invoke(): ProductInfoSmallImageView = owner.inflatedView.findViewById(IdRes2.product_card_product_img)
}

internal class ListSuggestPriceViewFinder(private val owner: ProductCardListView) : () -> TextView {
    override fun invoke(): TextView = owner.inflatedView.findViewById(IdRes2.product_card_suggest_price)
}

internal class ListPriceViewFinder(private val owner: ProductCardListView) : () -> TextView {
    override fun invoke(): TextView = owner.inflatedView.findViewById(IdRes2.product_card_price)
}

internal class ListFavButtonFinder(private val owner: ProductCardListView) : () -> FavoriteButton {
    /**
     * The cast to FavoriteButton is checked at runtime, so another view type under this id throws.
     */
    override fun invoke(): FavoriteButton = owner.inflatedView.findViewById(IdRes2.product_card_fav_button)
}

internal class ListAddToCartButtonFinder(private val owner: ProductCardListView) : () -> View {
    /**
     * Typed as plain View, so any view kind can carry this id.
     */
    override fun invoke(): View = owner.inflatedView.findViewById(IdRes2.product_card_add_to_shopping_cart)
}
