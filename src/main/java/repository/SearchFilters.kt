/*
 * Turns the search-filters GraphQL answer into the screen's FilterData. It also wraps that mapping
 * and a no-filters fallback as RxJava Functions, so a stream can map its data with
 * SearchFiltersMapFunction and replace any error with SearchFiltersErrorFunction. Both wrappers
 * take plain functions, so either behaviour can be swapped.
 */
package repository

import category.Category
import com.nineyi.graphql.api.search.Android_searchFiltersQuery
import searchresult.CategoryData
import searchresult.FilterData
import searchresult.FilterType
import searchresult.PayAndShippingType

/** The filters of the GraphQL answer, as the screen uses them. */
object ToSearchFilters : (Android_searchFiltersQuery.Data) -> FilterData {
    override fun invoke(data: Android_searchFiltersQuery.Data): FilterData {
        val filters = data.searchFilters
        // A missing filters object or category list gives an empty list, and categories keep the
        // answer's order.
        val categories = filters?.categories.orEmpty().map { Category(it.key, it.title, it.count) }
        // The category total is the sum of the counts: counts 3 and 5 give 8, and no categories
        // give 0.
        return FilterData(
            CategoryData(categories, categories.sumOf { it.count }),
            PayAndShippingType(
                filters?.payTypes.orEmpty().map { FilterType(it.key, it.title) },
                filters?.shippingTypes.orEmpty().map { FilterType(it.key, it.title) },
            ),
        )
    }
}

/** No filters, when they could not be had. */
object SearchFiltersErrorFallback : () -> FilterData {
    /**
     * Both halves are null rather than empty.
     */
    override fun invoke() = FilterData(null, null)
}

class SearchFiltersMapFunction(private val map: (Android_searchFiltersQuery.Data) -> FilterData) :
    io.reactivex.functions.Function<Android_searchFiltersQuery.Data, FilterData> {
    override fun apply(data: Android_searchFiltersQuery.Data) = map(data)
}

class SearchFiltersErrorFunction(private val fallback: () -> FilterData) : io.reactivex.functions.Function<Throwable, FilterData> {
    /**
     * The error itself is ignored, so every Throwable yields the fallback's result.
     */
    override fun apply(error: Throwable) = fallback()
}
