/*
 * Shows the search result for a keyword read from the fragment's arguments, backed by a
 * SearchResultViewModel built with a SearchRepository. onCreateView inflates the layout, creates
 * the view model and wires the refresh, sort, filter, load-more and layout controls. onViewCreated
 * sets the keyword once and observes the view model's LiveData, with each observer updating one
 * part of the screen. Sort, filter and new-word choices go back to the view model as new query
 * options, which SearchRequestHandler observes. Many public fields are lookups under root, so none
 * may be read before root is inflated.
 */
package com.nineyi.search.result

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.camera.camera2.internal.compat.workaround.FragmentCallbackAdapter
import androidx.camera.camera2.internal.SharedCallbackAdapter
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.ui.extras.Quadruple
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.nineyi.category.newcategory.RadioBannerV2
import com.nineyi.R
import coupon.CouponApiClient
import decoration.ProductItemDecoration
import history.SearchHistoryOnSubscribe
import productlayout.ProductLayout
import productlist.ProductItem
import productlist.SearchResultAdapter
import registryimpl.TargetRegistryImpl
import repository.SearchRepository
import resultcount.SearchResultCount
import searchfilter.SearchFilterPagerAdapter
import searchresult.ComposeContentSetter
import searchresult.FilterCountUpdater
import searchresult.HotSuggestTagsUpdater
import searchresult.InitialLoadObserver
import searchresult.LoadType
import searchresult.SearchRequestHandler
import searchresult.SearchResultItemType
import searchresult.SearchResultUpdater
import searchresult.SearchResultViewModel
import searchresult.SearchTitleUpdater
import searchresult.SearchTypeLabelUpdater
import sorting.SortOrder
import viewtype.ListViewType

/** The products carrying a keyword (the route's target field), with sort, filters and the empty state. */
class SearchResultFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier, for instance through checkedMode, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SearchResultViewModel
    lateinit var root: View
    var swipeRefresh: SwipeRefreshLayout? = null
    lateinit var filterCountView: TextView
    /**
     * One adapter serves the fragment's whole lifetime: showItems edits its items in place, and a
     * layout change attaches this same instance again.
     */
    val adapter = SearchResultAdapter()
    val adapterHolder: SearchResultAdapter? get() = adapter
    val header = Header()
    var sortOrder = SortOrder.DEFAULT
    var itemDecoration: ProductItemDecoration? = null
    var listViewType = ListViewType.LIST
    val searchType = "keyword"

    /**
     * Each of these finds its view under root on the first .value and returns that same view
     * afterwards.
     */
    val progressBar = lazy { root.findViewById<View>(R.id.search_progress) }
    val menuLayout = lazy { root.findViewById<View>(R.id.search_menu_layout) }
    val recommendList = lazy { root.findViewById<View>(R.id.search_recommend_list) }
    val resultHeader = lazy { root.findViewById<View>(R.id.search_result_header) }
    val emptyState = lazy { root.findViewById<View>(R.id.search_empty_state) }
    val recommendLabel = lazy { root.findViewById<TextView>(R.id.search_recommend_label) }
    val countView = lazy { root.findViewById<TextView>(R.id.search_count) }
    val keywordView = lazy { root.findViewById<TextView>(R.id.search_keyword) }
    val categoryData = lazy { root.findViewById<CategoryBar>(R.id.search_category_bar) }
    val pagingState = lazy { root.findViewById<TextView>(R.id.search_paging_state) }
    val searchTypeLabel = lazy { root.findViewById<TextView>(R.id.search_type_label) }
    val hotSuggestTags = lazy { root.findViewById<ViewGroup>(R.id.search_hot_suggest_tags) }
    val composeView = lazy { root.findViewById<ComposeView>(R.id.search_compose_view) }

    /** A chosen category's chip is marked. */
    val checkedMode: Boolean get() = !viewModel.getQueryOptions().selectedCategory.isNullOrEmpty()

    /** A hot-suggest tag searches its word. */
    val tagClickListener = View.OnClickListener { search((it as TextView).text.toString()) }

    /** The result header; it has a picture once products are shown. */
    class Header {
        var picture = false
            private set

        fun setHasHeaderPicture(has: Boolean) {
            picture = has
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // root is assigned first, because getProductListView and the lazy view fields all search
        // under it.
        root = inflater.inflate(R.layout.fragment_search_result, container, false)
        val repository = SearchRepository()
        // ViewModelProvider calls create only when this fragment has no view model yet, so after
        // the view is recreated the existing view model is returned and the repository made above
        // goes unused.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T =
                SearchResultViewModel(requireActivity().application as Application, repository) as T
        })[SearchResultViewModel::class.java]
        swipeRefresh = root.findViewById(R.id.search_swipe_refresh)
        swipeRefresh?.setOnRefreshListener { onRefresh() }
        filterCountView = root.findViewById(R.id.search_filter_count)
        getProductListView().adapter = adapter
        // The decoration starts with the LIST spacing, which is a gap of 0.
        itemDecoration = ProductItemDecoration().also { setupItemDecoration(it, ProductLayout.LIST); getProductListView().addItemDecoration(it) }
        searchTypeLabel.value.setOnClickListener { chooseSort() }
        filterCountView.setOnClickListener { chooseFilters() }
        // A tap asks for the next page unless nextOffset is -1, the same value that blanks this
        // label. With no paging state yet, null differs from -1, so a load is still requested.
        pagingState.value.setOnClickListener { if (viewModel.pagingStateLive.value?.nextOffset != -1) viewModel.loadByType(LoadType.LOAD_MORE, false) }
        // A chosen layout sets the columns; the cards are made again in its kind.
        root.findViewById<RadioBannerV2>(R.id.search_layout_banner).setOnLayoutChangeListener {
            FragmentCallbackAdapter(this).onLayoutChanged(it)
            getProductListView().adapter = adapter
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val owner = viewLifecycleOwner
        val keyword = arguments?.getString(TargetRegistryImpl.TARGET_FIELD).orEmpty()
        // Only a view model with no keyword takes the argument and records it in history. A
        // recreated view therefore keeps the word last set by search() and records nothing twice.
        if (viewModel.keyword.value.isEmpty()) {
            viewModel.keyword.value = keyword
            SearchHistoryOnSubscribe.record(keyword)
        }
        // These observers are bound to the view's lifecycle, so they stop with the view and are
        // registered anew for each new view.
        viewModel.keywordLive.observe(owner, SearchTitleUpdater(this))
        viewModel.sortStateLive.observe(owner, SearchTypeLabelUpdater(this))
        viewModel.filterCountLive.observe(owner, FilterCountUpdater(this))
        viewModel.emptyStateLive.observe(owner, InitialLoadObserver(this))
        viewModel.recommendListLive.observe(owner, HotSuggestTagsUpdater(this))
        // The latest searched words, each searching its word again.
        viewModel.keywordHistoryLive.observe(owner) { words ->
            val tags = root.findViewById<ViewGroup>(R.id.search_history_tags).apply { removeAllViews() }
            words.forEach { tags.addView(TextView(context).apply { text = it; setBackgroundResource(searchres.R.drawable.search_hot_suggest_tag); setOnClickListener(tagClickListener) }) }
        }
        viewModel.categoryDataLive.observe(owner) { data ->
            categoryData.value.show(data.categories, viewModel.getQueryOptions().selectedCategory) { code ->
                applyFilter { it.copy(selectedCategory = code) }
            }
        }
        ComposeContentSetter(this)(null)
        val updater = SearchResultUpdater(this)
        viewModel.searchResultLive.observe(owner) { result ->
            val rows: List<SearchResultItemType> = result.first.map(::ProductItem)
            // For a loaded-more page, only the products already shown are kept and the new ones
            // are appended. For example, 20 shown plus a page of 20 gives 40 ProductItems, and the
            // count row is dropped from the list handed on.
            val items = if (result.third) adapter.items.filterIsInstance<ProductItem>() + rows else rows
            // A loaded-more page refreshes the list; a first page also sets the count row and the keyword.
            updater(Quadruple(items, SearchResultCount(result.second.totalCount), result.third, viewModel.keyword.value))
            // When nextOffset is -1 the label is left empty; any other value shows the load-more
            // text.
            pagingState.value.text = if (result.second.nextOffset == -1) "" else getString(R.string.search_load_more)
        }
        viewModel.queryOptionsLive.observe(owner, SearchRequestHandler(this))
    }

    fun getProductListView(): ProductListView = root.findViewById(R.id.search_list)

    fun getSearchViewModel() = viewModel

    /** Cards in a grid get a gap between them; large cards and rows none. */
    fun setupItemDecoration(decoration: ProductItemDecoration, layout: ProductLayout) {
        // This is 4 dp converted to pixels and truncated: a density of 2.75 gives 11 px, and a
        // density of 1.5 gives 6 px.
        decoration.gap = if (layout == ProductLayout.GRID) (4 * resources.displayMetrics.density).toInt() else 0
    }

    fun setTitle(title: String) {
        activity?.title = title
    }

    fun isPartNumberSearch() = false

    /** Shows the products after the count row, when there is one. */
    fun showItems(items: List<SearchResultItemType>) {
        // Count rows are kept and the new items go after them, so the count row stays at the top;
        // every other row is replaced.
        adapter.items.retainAll { it is productlist.CountItem }
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
    }

    /** Loads the result again from its first page. */
    fun onRefresh() {
        viewModel.loadByType(LoadType.NORMAL, true)
    }

    /** Searches another word, with the same filters; the word's own filters load again. */
    fun search(keyword: String) {
        SearchHistoryOnSubscribe.record(keyword)
        viewModel.keyword.value = keyword
        viewModel.recommendDataState.value.value = recommend.RecommendProducts()
        viewModel.filterLoaded = false
        // Assigning the options again, even unchanged, notifies the LiveData observers, so
        // SearchRequestHandler is called for the new keyword.
        viewModel.queryOptionsLive.value = viewModel.getQueryOptions()
    }

    private fun applyFilter(change: (filter.FilterOption) -> filter.FilterOption) {
        // The current filter option is rebuilt from the view model, changed by the caller, and
        // passed on with a new CouponApiClient each time.
        viewModel.applyFilterOption(change(viewModel.buildFilterState().filterOption), CouponApiClient())
    }

    private fun chooseSort() {
        val orders = SortOrder.entries
        AlertDialog.Builder(requireContext())
            .setItems(orders.map { getString(it.resourceId) }.toTypedArray()) { _, which ->
                val order = orders[which]
                viewModel.sortStateLive.value = order
                // The options are copied and the copy is given the order, so the object the view
                // model holds is not changed in place before the reassignment notifies
                // SearchRequestHandler.
                viewModel.queryOptionsLive.value = viewModel.getQueryOptions().copy().apply { sortOrder = order }
            }.show()
    }

    /** The pay and shipping types, a tab each (titles set by SharedCallbackAdapter); each tap turns one on or off. */
    private fun chooseFilters() {
        val types = viewModel.payAndShippingLive.value ?: return
        val pages = listOf(
            SearchFilterPagerAdapter.Page(getString(R.string.search_filter_payment), filter.selectablePayTypes(types.payTypeList)),
            SearchFilterPagerAdapter.Page(getString(R.string.search_filter_shipping), filter.selectableShippingTypes(types.shippingTypeList)),
        )
        val selected = { type: searchresult.FilterType ->
            val option = viewModel.buildFilterState().filterOption
            filter.isItemSelected(option.selectedPay + option.shippingTag, type)
        }
        val adapter = SearchFilterPagerAdapter(pages, selected) { page, type ->
            applyFilter {
                // Page 0 is the payment tab, following the order in pages; any other page edits
                // the shipping tags.
                if (page == 0) it.copy(selectedPay = it.selectedPay.toggle(type.key))
                else it.copy(shippingTag = it.shippingTag.toggle(type.key))
            }
        }
        val context = requireContext()
        val tabs = TabLayout(context)
        val pager = ViewPager2(context).also { it.adapter = adapter }
        TabLayoutMediator(tabs, pager, SharedCallbackAdapter(adapter)).attach()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs)
            // The pager gets a fixed height of 240 dp in pixels, which is 720 px at a density of
            // 3.
            addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (240 * resources.displayMetrics.density).toInt()))
        }
        AlertDialog.Builder(context).setView(content).show()
    }

    /**
     * Adds a missing key or removes a present one: [a, b] with b gives [a], and with c gives [a,
     * b, c].
     */
    private fun List<String>.toggle(key: String) = if (key in this) this - key else this + key
}
