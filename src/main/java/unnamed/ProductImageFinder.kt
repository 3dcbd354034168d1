/*
 * Fetches the product image pager from the card's inflated layout, and ProductCardView caches it
 * through lazy().
 */
package unnamed

import com.nineyi.base.views.productinfo.ProductImagePagerView
import resources.R

class ProductImageFinder(private val productCard: ProductCardView) : () -> ProductImagePagerView {
    override fun invoke(): ProductImagePagerView {
        return productCard.contentView.findViewById(R.id.product_card_product_img)
    }
}
