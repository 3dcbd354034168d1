package sorting

import searchres.R

/** A sort order of the search result: its name in the API and its label. */
enum class SortOrder(val orderType: String, val resourceId: Int) {
    DEFAULT("Curator", R.string.search_sort_default),
    NEWEST("Newest", R.string.search_sort_newest),
    PRICE_LOW("PriceLowToHigh", R.string.search_sort_price_low),
    PRICE_HIGH("PriceHighToLow", R.string.search_sort_price_high),
}
