package cart.model

/** How many of a product the cart holds. */
data class ShoppingCartProductQty(val salePageId: Int = 0, val qty: Int = 0)
