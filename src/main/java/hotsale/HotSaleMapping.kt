package hotsale

import com.nineyi.graphql.api.hotsale.HotSaleRankingListQuery

/** One ranked product; rank 1 sells best. */
class HotSaleItem(val rank: Int, val salePageId: Int, val title: String, val price: Double)

object HotSaleMapping {
    /** Ranks the listed products in the order given, skipping null entries. */
    fun map(list: HotSaleRankingListQuery.HotSaleRankingList): List<HotSaleItem> =
        list.salePageList.orEmpty().filterNotNull().mapIndexed { i, p -> HotSaleItem(i + 1, p.salePageId, p.title, p.price) }
}
