/*
 * Holds a search result screen's state as LiveData and loads paged product results through the
 * search repository. loadByType picks a fresh or continued page, and fetchProducts reads the
 * keyword, query options and next offset, then publishes price range, paging, empty state, sort
 * selection and products. The filter screen reads buildFilterState, writes back through
 * applyFilterOption, and updateFilterCount turns the current options into a count.
 * applyFilterOption only replaces the options, so a new load must follow before results reflect
 * them. Rx subscriptions live in one CompositeDisposable, cleared with the view model.
 */
package searchresult

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.api.Input
import com.nineyi.data.model.search.SearchPriceRange
import com.nineyi.graphql.api.type.PagingInput
import coupon.CouponApiClient
import app.error.Subscribers
import app.error.UnitFunction
import filter.FilterOption
import filter.FilterState
import filter.isItemSelected
import filter.selectablePayTypes
import filter.selectableShippingTypes
import history.SearchHistoryOnSubscribe
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import livedata.NonNullMutableLiveData
import paging.PagingInfo
import productcard.ProductCardData
import recommend.RecommendProducts
import repository.SearchErrorHandler
import repository.SearchRepository
import repository.SearchResultMapper
import sorting.SortSelection
import sorttype.SortType
import state.StateLiveData
import app.ui.extras.Quadruple

class SearchResultViewModel(injectApplication: Application, repo: SearchRepository) : AndroidViewModel(injectApplication) {
    /**
     * Public so the fetchRecommendProducts extension can reach the recommend data source and save
     * results.
     */
    val searchRepo = repo
    /**
     * Holds every fetchProducts subscription; onCleared clears it so no callback writes LiveData
     * after the view model is gone.
     */
    val disposables = CompositeDisposable()

    // Initial data and requirements
    private val keywordHistory = MutableLiveData<List<String>>(emptyList())
    val keywordHistoryLive: LiveData<List<String>> = keywordHistory

    /**
     * Product cards, that page's paging info, whether the page came from a load-more, and the sort
     * string.
     */
    private val searchResult = MutableLiveData<Quadruple<List<ProductCardData>, PagingInfo, Boolean, String>>()
    val searchResultLive: LiveData<Quadruple<List<ProductCardData>, PagingInfo, Boolean, String>> = searchResult

    private val priceRange = MutableLiveData<SearchPriceRange>()
    val priceRangeLive: LiveData<SearchPriceRange> = priceRange

    // Search result info
    private val pagingState = MutableLiveData<PagingInfo>()
    val pagingStateLive: LiveData<PagingInfo> = pagingState

    /**
     * Only ever set to 1 here, marking that a load found no products.
     */
    private val emptyState = MutableLiveData<Int>()
    val emptyStateLive: LiveData<Int> = emptyState

    /**
     * Public and mutable because UpdateFilterStateAction writes it directly.
     */
    val categoryData = MutableLiveData<CategoryData>()
    val categoryDataLive: LiveData<CategoryData> = categoryData

    val payAndShipping = MutableLiveData<PayAndShippingType>()
    val payAndShippingLive: LiveData<PayAndShippingType> = payAndShipping

    val recommendList = MutableLiveData<List<String>>()
    val recommendListLive: LiveData<List<String>> = recommendList

    // Search conditions and filters
    private val queryOptions = NonNullMutableLiveData(SearchQueryOptions())
    val queryOptionsLive: NonNullMutableLiveData<SearchQueryOptions> = queryOptions

    val keyword = NonNullMutableLiveData("")
    val keywordLive: NonNullMutableLiveData<String> = keyword

    private val sortState = NonNullMutableLiveData(SortType.DEFAULT)
    val sortStateLive: NonNullMutableLiveData<SortType> = sortState

    // State management
    private var initialLoadDone = false
    /**
     * Set to true by UpdateFilterStateAction once a filter response arrives.
     */
    var filterLoaded = false

    // Data state
    val emptyDataState: Lazy<StateLiveData<Any>> = lazy(EmptyStateSupplier())
    val recommendDataState: Lazy<StateLiveData<RecommendProducts>> = lazy(ProductsStateSupplier())

    // Filter properties
    val filterCount = NonNullMutableLiveData(0)
    val filterCountLive: NonNullMutableLiveData<Int> = filterCount

    /**
     * Replaced by the sort selection of each received result; starts unselected with no items.
     */
    var selectedSort = SortSelection(false, emptyList())

    /**
     * Load data based on load type
     */
    fun loadByType(type: LoadType, force: Boolean) {
        // NORMAL resets paging first, so the end-of-data check and the offset come from a fresh
        // PagingInfo rather than the last page.
        when (type) {
            LoadType.NORMAL -> {
                pagingState.value = PagingInfo()
                fetchProducts(false, force)
            }
            LoadType.LOAD_MORE -> fetchProducts(true, force)
        }
    }

    /**
     * Fetch a page of search results
     */
    fun fetchProducts(isLoadMore: Boolean, force: Boolean) {
        // 1. Check if all products are already loaded
        val endDataFlag = pagingState.value?.let { it.nextOffset == -1 } ?: false

        // A null paging state counts as not finished. LOAD_MORE after the last page is a no-op,
        // while NORMAL passes because pagingState was just reset.
        if (endDataFlag) {
            return
        }

        // 2. Get search history
        val source: Flowable<List<String>> = if (!initialLoadDone) {
            // History is read only until the first load emits; BUFFER keeps emissions until
            // flatMap consumes them.
            Flowable.create(SearchHistoryOnSubscribe(3), BackpressureStrategy.BUFFER)
        } else {
            Flowable.just(emptyList())
        }

        val subscription = source
            .flatMap { wordList ->
                if (!initialLoadDone) {
                    keywordHistory.value = wordList
                    initialLoadDone = true
                }

                // API param
                val keyword = this.keyword.value
                val queryOption = this.getQueryOptions()
                // Page size 50; the offset is the last page's nextOffset, or 0 with no paging
                // state. Example: after a page reporting nextOffset 50, a load-more requests
                // offset 50.
                val paging = PagingInput(
                    Input.fromNullable(50),
                    pagingState.value?.nextOffset ?: 0
                )

                // onErrorReturn turns a failed request into a result from SearchErrorHandler, so
                // the stream still reaches doOnNext instead of ending in error.
                searchRepo.searchProducts(
                    keyword,
                    force,
                    queryOption,
                    paging,
                    false
                )
                    .map(SearchResultMapper)
                    .onErrorReturn(SearchErrorHandler)
            }
            .doOnNext { searchResultData ->
                // 3. Save data to retrieve it in the fragment directly.
                priceRange.value = searchResultData.priceRange
                // Each received result clears the repository's pending-update flag and items.
                searchRepo.hasPendingUpdate = false
                searchRepo.pendingItems = emptyList()
                // Must be set before updateFilterCount, which builds the filter state from
                // priceRange and selectedSort.
                selectedSort = searchResultData.sortSelection
                // update filter count
                updateFilterCount(this)

                // paging
                val paging: PagingInfo = searchResultData.pagingInfo
                // Written before the empty checks, which read it back.
                pagingState.value = paging

                val notEmpty = pagingState.value
                    ?.let { it.nextOffset != -1 } ?: true

                // First empty case: last page (nextOffset -1) with result and total counts both 0.
                if (!notEmpty && paging.resultCount == 0 && paging.totalCount == 0) {
                    emptyState.value = 1
                }

                val productList: List<ProductCardData> = searchResultData.products

                // Second empty case: resultCount -1 with no products, whatever the offset.
                if (paging.resultCount == -1 && productList.isEmpty()) {
                    emptyState.value = 1
                }

                val sortString = searchResultData.sortString
                // Published last, so an observer of this value finds price range, paging and empty
                // state already updated for the same page.
                searchResult.value = Quadruple(productList, paging, isLoadMore, sortString)
            }
            .subscribeWith(Subscribers.create(UnitFunction.instance))

        disposables.add(subscription)
    }

    fun getQueryOptions() = queryOptions.value

    /**
     * A missing price range gives 0 for both min and max; a null category, price or shop category
     * falls back to an empty string or 0, and missing pay/shipping data to empty lists.
     */
    fun buildFilterState(): FilterState {
        val min = priceRange.value?.Min ?: BigDecimal.ZERO
        val max = priceRange.value?.Max ?: BigDecimal.ZERO

        val filterOption = FilterOption(
            selectedCategory = this.getQueryOptions().selectedCategory ?: "",
            selectedPrice = this.getQueryOptions().selectedPrice ?: "",
            payAndShippingType = payAndShipping.value ?: PayAndShippingType(
                payTypeList = emptyList(),
                shippingTypeList = emptyList(),
            ),
            selectedPay = this.getQueryOptions().payTypes,
            shippingTag = this.getQueryOptions().shippingTypes,
            sizeTagId = this.getQueryOptions().sizeTagId,
            shopCategoryId = this.getQueryOptions().shopCategoryId ?: 0,
            selectedItemTags = this.getQueryOptions().selectedItemTags,
        )

        return FilterState(min, max, selectedSort, filterOption)
    }

    /**
     * Builds an edited copy and assigns it whole, so queryOptionsLive observers receive a new
     * value. Besides the filter choices, the product card type and display and label settings come
     * from productCardConfig.
     */
    fun applyFilterOption(filterOption: FilterOption, productCardConfig: CouponApiClient) {
        val queryOptions = this.getQueryOptions()

        val op = queryOptions.copy().apply {
            selectedCategory = filterOption.selectedCategory
            selectedPrice = filterOption.selectedPrice
            payTypes.clear()
            payTypes.addAll(filterOption.selectedPay)
            shippingTypes.clear()
            shippingTypes.addAll(filterOption.shippingTag)
            sizeTagId = filterOption.sizeTagId
            shopCategoryId = filterOption.shopCategoryId
            selectedItemTags = filterOption.selectedItemTags
            productCardType = productCardConfig.productCardType()
            displaySetting = productCardConfig.displaySetting
            labelSetting = productCardConfig.labelSetting
        }

        this.queryOptions.value = op
    }

    /**
     * Disposes pending searches before the view model goes away.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    companion object {
        /**
         * Update filter count
         */
        fun updateFilterCount(viewModel: SearchResultViewModel) {
            val filterState = viewModel.buildFilterState()
            val filterOption = filterState.filterOption

            // Category and price share one slot, so having both set adds only 1. Example: 2 item
            // tags, shopCategoryId 5, no size tag and a price set give 2 + 2 = 4.
            val tagCount = filterOption.selectedItemTags.size + listOf(
                filterOption.shopCategoryId != 0,
                filterOption.sizeTagId != null,
                filterOption.selectedCategory.isNotEmpty() || filterOption.selectedPrice.isNotEmpty(),
            ).count { it }

            val payAndShippingType = filterOption.payAndShippingType

            // A selected shipping or pay item counts only if it is among the selectable types from
            // the current pay/shipping lists.
            val shippingItemCount = selectableShippingTypes(payAndShippingType.shippingTypeList)
                .count { isItemSelected(filterOption.shippingTag, it) }

            val payItemCount = selectablePayTypes(payAndShippingType.payTypeList)
                .count { isItemSelected(filterOption.selectedPay, it) }

            // postValue lets this run from the Rx callback or from UpdateFilterStateAction; if
            // several posts arrive before the main thread runs, observers see only the last.
            viewModel.filterCount.postValue(tagCount + shippingItemCount + payItemCount)
        }
    }

    /** The list's layout, as the layout switch last set it. */
    val layoutModeLive = MutableLiveData(searchlayout.SearchLayoutSetting.Mode.LIST)

    /**
     * Stores the mode chosen by the layout switch for observers of layoutModeLive.
     */
    fun updateLayoutMode(mode: searchlayout.SearchLayoutSetting.Mode) {
        layoutModeLive.value = mode
    }
}
