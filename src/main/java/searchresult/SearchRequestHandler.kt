/*
 * Reacts to a search request in one of two ways. Once filters are loaded, it only logs the search
 * to analytics and refreshes the fragment. Before that, it sets the distance defaults, sends
 * search events to Facebook, Firebase, the custom tracker and the search tracker, starts a normal
 * item load, and then queries the search filters over GraphQL. SearchFiltersHandler receives the
 * filter result and updates the shared view model.
 */
package searchresult

import android.app.Application
import android.os.Bundle
import android.view.View
import baseres.R as BaseR
import com.apollographql.apollo.api.Input
import com.nineyi.graphql.api.search.Android_searchFiltersQuery
import com.nineyi.graphql.api.type.ItemTagFilter
import com.nineyi.graphql.api.type.SearchQueryOptions
import com.nineyi.graphql.api.type.SearchType
import com.nineyi.retrofit.NineYiApiClient
import com.nineyi.search.result.SearchResultFragment
import config.AppConfigHelper
import fbevents.FacebookEventLogger
import repository.SearchFiltersErrorFallback
import repository.SearchFiltersErrorFunction
import repository.SearchFiltersMapFunction
import repository.ToSearchFilters
import app.error.Subscribers
import app.error.UnitFunction
import rxutil.ApolloFlowables
import rxutil.RxSchedulers
import shop.ShopConfig
import app.ads.Analytics
import tracking.CustomEventTracker
import tracking.EventIds

class SearchRequestHandler(val fragment: SearchResultFragment) :
    (QueryOptions?) -> Unit {
    override fun invoke(queryOptions: QueryOptions?) {
        if (fragment.viewModel.filterLoaded) {
            val viewModel = fragment.viewModel
            val shopCategoryCode = AppConfigHelper(fragment.root.context).shopCategoryCode
            Analytics.getInstance().logSearch(
                viewModel.getQueryOptions().genderFilter.joinToString(),
                viewModel.getQueryOptions().ageFilter.joinToString(),
                viewModel.getQueryOptions().startPrice?.toDoubleOrNull(),
                viewModel.getQueryOptions().endPrice?.toDoubleOrNull(),
                viewModel.getQueryOptions().keyword?.toString() ?: "",
                shopCategoryCode,
                if (viewModel.getQueryOptions().searchAccurate) viewModel.getApplication<Application>().getString(
                    BaseR.string.fa_search_type_accurate_comparison
                ) else null
            )
            fragment.onRefresh()
        } else {
            fragment.progressBar.value.visibility = View.VISIBLE
            // These defaults are written into the view model's options; the filter query below
            // reads that same object whenever no options are passed in.
            fragment.viewModel.getQueryOptions().apply {
                distance = 0.8
                showDistanceFilter = true
            }

            // The Facebook event and the custom tracker event share this single id.
            val eventId = EventIds.newEventId()

            val facebookBundle = Bundle()
            facebookBundle.putString("fb_search_string", fragment.viewModel.keywordLive.value)
            FacebookEventLogger.getInstance().logEvent(
                fragment.context,
                "fb_mobile_search",
                eventId,
                facebookBundle
            )

            val viewModel = fragment.viewModel
            val searchType = fragment.searchType
            val tracker = Analytics.getInstance()
            val keyword = viewModel.keywordLive.value
            // The count is null when there is no paging state yet; then number_of_result is left
            // out of both the Firebase and the custom events.
            val resultCount = viewModel.pagingStateLive.value?.totalCount
            tracker.firebaseTracker?.let { firebaseTracker ->
                val searchBundle = Bundle()
                searchBundle.putString("search_term", keyword)
                if (resultCount != null) {
                    searchBundle.putInt("number_of_result", resultCount)
                }
                searchBundle.putString("search_type", searchType)
                firebaseTracker.getFirebaseAnalytics().logEvent("search", searchBundle)
            }
            tracker.customTracker?.let { customTracker ->
                val builder = CustomEventTracker.Builder()
                builder.put(keyword, "search_term")
                builder.put(searchType, "search_type")
                if (resultCount != null) {
                    builder.put(resultCount, "number_of_result")
                }
                builder.eventName("search")
                val params: HashMap<String, String> = builder.build()
                customTracker.sender.send(params, eventId)
            }
            // A null keyword is sent as an empty string.
            tracker.searchTracker?.trackSearch(keyword ?: "")

            // The item load starts before the filter query is built, so the two requests run
            // independently.
            fragment.viewModel.loadByType(LoadType.NORMAL, false)

            val filterViewModel = fragment.viewModel
            val isPartNumber = fragment.isPartNumberSearch()
            val searchKeyword = filterViewModel.keywordLive.value
            val options = queryOptions ?: filterViewModel.getQueryOptions()
            val shopId = ShopConfig.getShopId()
            // Part-number searches send PARTNUMBER as the search type, and all others send NORMAL.
            val searchTypeInput = if (isPartNumber) {
                Input.fromNullable(SearchType.PARTNUMBER)
            } else {
                Input.fromNullable(SearchType.NORMAL)
            }
            // Prices are parsed with the options' own priceParser; a null price stays null and
            // becomes an optional input with no value.
            val startPrice = options.startPrice?.let { options.priceParser.value.parse(it) }
            val endPrice = options.endPrice?.let { options.priceParser.value.parse(it) }
            // Each selected tag's key and value pair becomes one ItemTagFilter.
            val itemTagFilters = options.selectedItemTags.map { tag ->
                ItemTagFilter(Input.fromNullable(tag.key), Input.fromNullable(tag.value))
            }
            // Arguments are positional: the gender and age lists are joined with joinToString's
            // default comma-space separator, two slots are sent as absent, and inStockOnly uses
            // fromNullable.
            val searchQueryOptions = SearchQueryOptions(
                Input.optional(options.sortOrder?.orderType),
                Input.optional(options.keyword),
                Input.optional(startPrice),
                Input.optional(endPrice),
                Input.optional(options.genderFilter.joinToString()),
                Input.optional(options.ageFilter.joinToString()),
                Input.optional(options.distance),
                Input.optional(options.showDistanceFilter),
                Input.optional(options.searchAccurate),
                Input.absent(),
                Input.optional(itemTagFilters),
                Input.absent(),
                Input.fromNullable(options.inStockOnly)
            )
            val flowable = NineYiApiClient.query(
                Android_searchFiltersQuery(
                    shopId,
                    searchKeyword,
                    searchTypeInput,
                    Input.optional(searchQueryOptions)
                )
            )
            // Schedulers are applied to the unwrapped data, which is mapped to filters. Errors are
            // turned into a value by SearchFiltersErrorFunction, so the handler still gets an
            // emission, while the final subscriber does nothing with it.
            val subscriber = RxSchedulers.applySchedulers(ApolloFlowables.unwrapData(flowable))
                .map(SearchFiltersMapFunction(ToSearchFilters))
                .onErrorReturn(SearchFiltersErrorFunction(SearchFiltersErrorFallback))
                .doOnNext(SearchFiltersConsumer(SearchFiltersHandler(filterViewModel)))
                .subscribeWith(Subscribers.create(UnitFunction.instance))
            // The subscription is tracked in the same disposables collection as the initial-data
            // fetch.
            filterViewModel.disposables.add(subscriber)
        }
    }
}
