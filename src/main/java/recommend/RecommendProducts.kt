package recommend

import productcard.ProductCardData

/** Products recommended to the shopper. */
data class RecommendProducts(val products: List<ProductCardData> = emptyList())
