package repository

import api.suspend.WebApiClient
import api.suspend.getJooiiRecommendProductsW2i
import com.nineyi.data.model.jooii.W2iRequestBody
import com.nineyi.data.model.search.SearchPriceRange
import com.nineyi.graphql.api.type.PagingInput
import config.AppConfig
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import livedata.NonNullMutableLiveData
import paging.PagingInfo
import productcard.ProductCardData
import recommend.RecommendProducts
import searchresult.SearchQueryOptions
import sorting.SortOrder
import sorting.SortSelection

/** The web API's answer to a search: one page of products, the total and the price range. */
class SearchReply(
    val TotalCount: Int = 0,
    val NextOffset: Int = -1,
    val Min: Double? = null,
    val Max: Double? = null,
    val Products: List<ProductCardData>? = null,
    val OrderBy: String? = null,
)

/** A search result as the screen uses it. */
class SearchResultData(
    val priceRange: SearchPriceRange,
    val sortSelection: SortSelection,
    val pagingInfo: PagingInfo,
    val products: List<ProductCardData>,
    val sortString: String,
)

/** The search result's data: searches, hot keywords and recommended products, from the web API. */
class SearchRepository {
    var hasPendingUpdate = false
    var pendingItems: List<ProductCardData> = emptyList()
    private var recommendProducts: List<ProductCardData> = emptyList()

    val oSitePermissionVerify = PermissionVerify()
    val recommendDataSource = RecommendDataSource()

    /** A page of the products carrying the keyword, filtered and sorted as the options say. */
    fun searchProducts(keyword: String, force: Boolean, options: SearchQueryOptions, paging: PagingInput, isPartNumber: Boolean): Flowable<SearchReply> =
        Flowable.fromCallable {
            WebApiClient.webApiService.searchProducts(
                AppConfig.getShopId(), keyword, paging.offset, paging.count.value ?: 50, options.sortOrder?.orderType,
                options.selectedCategory?.takeIf { it.isNotEmpty() }, options.startPrice, options.endPrice,
                options.payTypes.joinToString(","), options.shippingTypes.joinToString(","),
            ).execute().body() ?: throw IllegalStateException("No search result")
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun saveRecommendProducts(products: List<ProductCardData>) {
        recommendProducts = products
    }

    /** Whether this shop may show recommendations. */
    class PermissionVerify {
        val hasPermission = NonNullMutableLiveData(true)
    }

    class RecommendDataSource {
        /** Three products recommended for the word (word to item), for the member when signed in. */
        suspend fun getRecommendProducts(keyword: String): RecommendProducts =
            RecommendProducts(getJooiiRecommendProductsW2i(AppConfig.getShopId(), 3, "w2i", AppConfig.memberId().toString(), W2iRequestBody(keyword)))
    }

    companion object {
        /** The shop's hot keywords, for the empty state. */
        @JvmStatic
        fun fetchInitialData(repository: SearchRepository): Flowable<List<String>> = Flowable.fromCallable {
            WebApiClient.webApiService.getHotKeywords(AppConfig.getShopId()).execute().body().orEmpty()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}

/** Turns the web API's answer into the screen's result. */
object SearchResultMapper : io.reactivex.functions.Function<SearchReply, SearchResultData> {
    override fun apply(reply: SearchReply): SearchResultData {
        val products = reply.Products.orEmpty()
        val order = SortOrder.entries.firstOrNull { it.orderType == reply.OrderBy } ?: SortOrder.DEFAULT
        return SearchResultData(
            SearchPriceRange(reply.Min?.toBigDecimal(), reply.Max?.toBigDecimal()),
            SortSelection(reply.OrderBy != null, SortOrder.entries),
            PagingInfo(reply.NextOffset, products.size, reply.TotalCount),
            products,
            order.orderType,
        )
    }
}

/** A failed search gives no products and a result count of -1. */
object SearchErrorHandler : io.reactivex.functions.Function<Throwable, SearchResultData> {
    override fun apply(error: Throwable): SearchResultData =
        SearchResultData(SearchPriceRange(null, null), SortSelection(false, emptyList()), PagingInfo(0, -1, 0), emptyList(), "")
}
