/*
 * Lazy initializer that finds the image pager in a small card's layout; it runs once, on the first
 * read of imageView.
 */
package productcard

import app.callbacks.IdRes2
import com.nineyi.base.views.productinfo.ProductImagePagerView

internal class ProductImageFinder(private val owner: ProductCardSmallView) :
    () -> ProductImagePagerView {
    override fun invoke(): ProductImagePagerView {
        return owner.inflatedView.findViewById(IdRes2.product_card_product_img)
    }
}
