package responses

import com.nineyi.graphql.api.hotsale.HotSaleRankingListQuery

/** The hot-sale query's answer. */
class HotSaleResponse(@JvmField val data: HotSaleRankingListQuery.Data?)
