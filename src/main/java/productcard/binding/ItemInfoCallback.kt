/*
 * Forwards each (position, info) call unchanged to an ItemViewClickListener's onItemClick.
 */
package productcard.binding

import productcard.listener.ItemViewClickListener
import productcard.model.ProductInfo

class ItemInfoCallback(
    private val listener: ItemViewClickListener,
) : (Int, ProductInfo) -> Unit {

    override fun invoke(position: Int, info: ProductInfo) {
        listener.onItemClick(position, info)
    }
}
