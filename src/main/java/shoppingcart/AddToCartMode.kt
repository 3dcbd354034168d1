package shoppingcart

/** How a card adds to the cart: the full button. */
open class AddToCartMode

/** A small card's cart button. */
class SmallAddToCartMode : AddToCartMode()
