/*
 * Holds the HotSaleRankingList query and the shape of its reply; the list and its entries may be
 * null, while each SalePage's fields default to 0 or an empty title.
 */
package com.nineyi.graphql.api.hotsale

/** The hot-sale GraphQL query: the shop's best-selling products, best first. */
object HotSaleRankingListQuery {
    const val OPERATION_NAME = "HotSaleRankingList"
    const val QUERY = "query HotSaleRankingList(\$shopId: Int!) { hotSaleRankingList(shopId: \$shopId) { salePageList { salePageId title price } } }"

    class Data(val hotSaleRankingList: HotSaleRankingList?)

    class HotSaleRankingList(val salePageList: List<SalePage?>?)

    class SalePage(val salePageId: Int = 0, val title: String = "", val price: Double = 0.0)
}
