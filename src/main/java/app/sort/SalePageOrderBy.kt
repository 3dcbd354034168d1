package app.sort

import app.order.OrderBy

/** The orders of a sale-page list; [sortType] is the web API's number for it. */
enum class SalePageOrderBy(override val orderType: String, val sortType: Int, val title: String) : OrderBy, option.OrderItem {
    Curator("Curator", 0, "Recommended"),
    PriceLowToHigh("PriceLowToHigh", 1, "Price: low to high"),
    PriceHighToLow("PriceHighToLow", 2, "Price: high to low"),
    Newest("Newest", 3, "Newest");

    companion object {
        fun from(orderType: String?) = entries.firstOrNull { it.orderType == orderType }
    }
}
