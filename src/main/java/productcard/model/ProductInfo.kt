package productcard.model

import java.math.BigDecimal

/** A product as its card shows it; cartQty is how many of it the cart holds. */
data class ProductInfo(
    val salePageId: Int,
    val title: String,
    val price: BigDecimal,
    val suggestPrice: BigDecimal?,
    val picList: List<String>,
    val isSoldOut: Boolean,
    val isComingSoon: Boolean,
    val isFavorite: Boolean = false,
    val traceId: Int = 0,
    val skus: List<String> = emptyList(),
    val cartQty: Int = 0,
    val needsConfirm: Boolean = false,
)
