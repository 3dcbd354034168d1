/*
 * Passes a tapped product to the owner's productListener, which must be non-null by then.
 */
package cms.holder

import cmsmodel.BuyAgainProduct

class BuyAgainProductAction(val owner: BuyAgainHolder) : (BuyAgainProduct) -> Unit {
    override fun invoke(item: BuyAgainProduct) {
        owner.productListener!!.onProductClick(item)
    }
}
