package productcard

/** A product as a card shows it. */
data class ProductCardData(
    val salePageId: Int = 0,
    val title: String = "",
    val price: Double = 0.0,
    val suggestPrice: Double? = null,
    val soldOut: Boolean = false,
    val skus: List<String>? = null,
    val needsConfirm: Boolean = false,
    val picList: List<String>? = null,
    val isComingSoon: Boolean = false,
)
