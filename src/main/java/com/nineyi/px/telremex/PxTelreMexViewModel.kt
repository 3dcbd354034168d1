package com.nineyi.px.telremex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.salepage.PxTelreMexRepository
import app.service.ServiceType
import app.sort.SalePageOrderBy
import com.nineyi.px.telremex.data.ServicePageWrapper
import com.nineyi.px.telremex.data.TelreMexCategory
import com.nineyi.px.telremex.data.TelreMexSalePage
import com.nineyi.px.telremex.data.TelreMexShareInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import telremex.ui.CategoryRefreshEvent
import telremex.ui.CategorySelection

/** What a service page lists: a category's sale pages carrying the keyword, in an order. */
data class SalePageQuery(val categoryId: Int? = null, val orderBy: SalePageOrderBy? = null, val keyword: String = "")

/** The sale pages of one service type, and the source that loads them page by page. */
class SalePageSource(var query: SalePageQuery) {
    val items = MutableLiveData<List<TelreMexSalePage>>(emptyList())
    val loading = MutableLiveData(false)
    var dataSource: SalePageDataSource? = null
}

/** Loads a source's query, [PAGE_SIZE] sale pages at a time; invalidate starts over from the first page. */
class SalePageDataSource(private val scope: CoroutineScope, private val repo: PxTelreMexRepository, private val source: SalePageSource) {
    private var nextPage = 0
    private var total = Int.MAX_VALUE
    private var job: Job? = null

    fun invalidate() {
        job?.cancel()
        nextPage = 0
        total = Int.MAX_VALUE
        source.items.value = emptyList()
        loadMore()
    }

    fun loadMore() {
        val query = source.query
        val categoryId = query.categoryId ?: return
        if (job?.isActive == true || nextPage * PAGE_SIZE >= total) return
        source.loading.value = true
        job = scope.launch {
            runCatching { repo.getSalePages(nextPage, PAGE_SIZE, categoryId, query.orderBy?.sortType ?: 0, query.keyword) }
                .onSuccess {
                    source.items.value = source.items.value.orEmpty() + it.SalePageList
                    total = it.TotalCount
                    nextPage++
                }
            source.loading.value = false
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

/** The sale-page browser: its service types, the shown type's categories, and each type's sale pages. */
class PxTelreMexViewModel(private val repo: PxTelreMexRepository) : ViewModel() {
    val services = MutableLiveData<List<ServicePageWrapper>>()
    val categories = MutableStateFlow<List<TelreMexCategory>>(emptyList())
    var selectedCategoryId: Int? = null
    val currentCategory: TelreMexCategory? get() = categories.value.find { it.id == selectedCategoryId }
    val pageSources = LinkedHashMap<ServiceType, SalePageSource>()
    val shareView = MutableLiveData<TelreMexShareInfo?>()
    val categoryRefresh = MutableLiveData<CategoryRefreshEvent?>()
    val categorySelection = MutableLiveData<CategorySelection>()
    /** A position the shown list is to scroll to, until it has. */
    val scrollPosition = MutableLiveData<Int?>()
    private var serviceType: ServiceType? = null
    private var queryParams = SalePageQuery()

    fun loadServices() {
        viewModelScope.launch { runCatching { repo.getServices() }.onSuccess { services.value = it } }
    }

    fun source(type: ServiceType): SalePageSource = pageSources.getOrPut(type) {
        // A new page takes the order the other pages were last sorted in.
        SalePageSource(queryParams.copy(orderBy = pageSources.values.firstOrNull()?.query?.orderBy ?: queryParams.orderBy)).also { it.dataSource = SalePageDataSource(viewModelScope, repo, it) }
    }

    /**
     * Shows the type's sale pages. A new type or forceUpdateAllCategory first loads its categories
     * again and asks (categoryRefresh) for the selected one to be shown; loadMore adds the next page.
     */
    fun loadSalePages(queryParams: SalePageQuery, serviceType: ServiceType?, loadMore: Boolean, forceUpdateAllCategory: Boolean) {
        val type = serviceType ?: return
        this.queryParams = queryParams
        if (forceUpdateAllCategory || type != this.serviceType) {
            this.serviceType = type
            viewModelScope.launch {
                val found = runCatching { repo.getCategories(type, forceUpdateAllCategory) }.getOrDefault(emptyList())
                // Another type was chosen meanwhile: its own load shows it.
                if (this@PxTelreMexViewModel.serviceType != type) return@launch
                if (found.none { it.id == selectedCategoryId }) selectedCategoryId = found.firstOrNull()?.id
                categories.value = found
                categoryRefresh.value = CategoryRefreshEvent
            }
            return
        }
        val source = source(type)
        if (loadMore) source.dataSource?.loadMore() else reload(source, queryParams)
    }

    /** Shows the category's sale pages, from the top of the list. */
    fun selectCategory(categoryId: Int) {
        selectedCategoryId = categoryId
        currentCategory?.let { categorySelection.value = CategorySelection(it.id, it.name) }
        serviceType?.let { reload(source(it), queryParams) }
        scrollPosition.value = 0
    }

    private fun reload(source: SalePageSource, params: SalePageQuery) {
        source.query = source.query.copy(categoryId = selectedCategoryId, keyword = params.keyword)
        source.dataSource?.invalidate()
    }

    companion object {
        fun changeCategory(viewModel: PxTelreMexViewModel, categoryId: Int) = viewModel.selectCategory(categoryId)
    }
}
