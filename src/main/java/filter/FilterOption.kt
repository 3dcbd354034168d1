package filter

import searchresult.PayAndShippingType

/** The filters chosen on the search result. */
data class FilterOption(
    val selectedCategory: String,
    val selectedPrice: String,
    val payAndShippingType: PayAndShippingType,
    val selectedPay: List<String>,
    val shippingTag: List<String>,
    val sizeTagId: Int?,
    val shopCategoryId: Int,
    val selectedItemTags: Map<String, String>,
)
