package productcard

/** A product as a card shows it. */
data class ProductCardData(val salePageId: Int = 0, val title: String = "", val price: Double = 0.0)
