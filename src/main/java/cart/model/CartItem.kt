package cart.model

import pricing.PriceInfo
import java.math.BigDecimal

/** One line of the cart: a product (its variant, when it has options), its price and quantity. */
class CartItem(
    val salePageId: Int = 0,
    private val title: String = "",
    private val price: Double = 0.0,
    private val suggestPrice: Double = 0.0,
    private val qty: Int = 0,
    val variant: Variant? = null,
) : PriceInfo {
    /** The option chosen (its sku and name). */
    class Variant(val sku: String = "", val name: String? = null)

    override fun getDescription(): String? = variant?.name

    override fun getQuantity(): Int = qty

    override fun getPrice(): BigDecimal = BigDecimal.valueOf(price)

    /** The price before the sale: the suggested price, or the price when there is none. */
    override fun getOriginalPrice(): BigDecimal = BigDecimal.valueOf(maxOf(suggestPrice, price))

    /** A cart line holds nothing to reset. */
    override fun reset() {}

    override fun getTitle(): String = title
}
