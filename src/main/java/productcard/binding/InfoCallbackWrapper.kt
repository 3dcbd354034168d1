/*
 * Adapts a one-argument product callback to the (position, info) shape by dropping the position.
 */
package productcard.binding

import productcard.model.ProductInfo

class InfoCallbackWrapper(
    private val callback: (ProductInfo) -> Unit,
) : (Int, ProductInfo) -> Unit {

    override fun invoke(position: Int, info: ProductInfo) {
        callback(info)
    }
}
