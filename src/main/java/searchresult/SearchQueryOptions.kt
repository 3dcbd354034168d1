package searchresult

import sorting.SortOrder

typealias QueryOptions = SearchQueryOptions

/** The search's conditions besides the keyword. */
data class SearchQueryOptions(
    var sortOrder: SortOrder? = null,
    var keyword: String? = null,
    var startPrice: String? = null,
    var endPrice: String? = null,
    var genderFilter: List<String> = emptyList(),
    var ageFilter: List<String> = emptyList(),
    var distance: Double? = null,
    var showDistanceFilter: Boolean = false,
    var searchAccurate: Boolean = false,
    var inStockOnly: Boolean? = null,
    var selectedCategory: String? = null,
    var selectedPrice: String? = null,
    val payTypes: MutableList<String> = mutableListOf(),
    val shippingTypes: MutableList<String> = mutableListOf(),
    var sizeTagId: Int? = null,
    var shopCategoryId: Int? = null,
    var selectedItemTags: Map<String, String> = emptyMap(),
    var productCardType: String? = null,
    var displaySetting: String? = null,
    var labelSetting: String? = null,
) {
    val priceParser = lazy { PriceParser }

    /** Copies with lists of its own, so changing the copy leaves this one as it was. */
    fun copy(): SearchQueryOptions = copy(payTypes = payTypes.toMutableList(), shippingTypes = shippingTypes.toMutableList())

    object PriceParser {
        fun parse(price: String): Double? = price.toDoubleOrNull()
    }
}

/** A row of the result list. */
interface SearchResultItemType

/** The filters a search offers. */
data class FilterData(val categoryData: CategoryData?, val payAndShippingType: PayAndShippingType?)
