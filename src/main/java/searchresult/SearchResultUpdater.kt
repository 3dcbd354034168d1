/*
 * Applies a search result, given as items, count data, a refresh flag and a keyword, to the
 * fragment. With the flag set, it only re-shows the items. Otherwise it either switches to the
 * empty state, with an optional keyword label and recommendation fetch, or shows the list with a
 * colored count header and a count row kept at position 0. The paging state view is made visible
 * in every case.
 */
package searchresult

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.viewModelScope
import baseres.R as BaseR
import com.nineyi.search.result.SearchResultFragment
import kotlinx.coroutines.launch
import productlist.CountItem
import productlist.SearchResultAdapter
import resultcount.SearchResultCount
import searchres.R as SearchR
import textutil.appendWithSpan
import app.ui.extras.Quadruple

class SearchResultUpdater(val fragment: SearchResultFragment) :
    (
    Quadruple<
        List<SearchResultItemType>,
        SearchResultCount,
        Boolean,
        String
        >
) -> Unit {
    override fun invoke(quadruple: Quadruple<
        List<SearchResultItemType>,
        SearchResultCount,
        Boolean,
        String
        >) {
        // When swipeRefresh is null, everything inside is skipped and only the paging state is
        // shown.
        fragment.swipeRefresh?.let { it ->
            it.isRefreshing = false
            fragment.progressBar.value.visibility = View.GONE

            // A true refresh flag re-shows the items without touching headers, counts,
            // recommendations or the empty state.
            val shouldRefresh = quadruple.third
            val itemList = quadruple.first
            if (shouldRefresh) {
                // 整頁刷新
                fragment.showItems(itemList)
            } else {
                val countData = quadruple.second
                val keyword = quadruple.fourth
                // Resets the flag that SearchRequestHandler sets to true before the first query.
                fragment.viewModel.getQueryOptions().showDistanceFilter = false
                fragment.menuLayout.value.visibility = View.VISIBLE
                // An empty result hides the list and the result header and shows the
                // recommendation area and the empty-state container.
                if (itemList.isEmpty()) {
                    it.visibility = View.GONE

                    // 顯示推薦商品區塊
                    fragment.recommendList.value.visibility = View.VISIBLE
                    fragment.resultHeader.value.visibility = View.GONE
                    // 顯示文案與商品排列的容器
                    fragment.emptyState.value.visibility = View.VISIBLE

                    // 只在有關鍵字時顯示，其他狀況 gone 掉
                    if (keyword.isEmpty()) {
                        fragment.recommendLabel.value.visibility = View.GONE
                    } else {
                        fragment.recommendLabel.value.visibility = View.VISIBLE
                        fragment.recommendLabel.value.text = keyword
                    }

                    // Recommended products are fetched in a viewModelScope coroutine, and only
                    // while the oSitePermissionVerify permission value is true.
                    fragment.viewModel.let { viewModel ->
                        if (viewModel.searchRepo.oSitePermissionVerify.hasPermission.value) {
                            viewModel.viewModelScope.launch {
                                viewModel.fetchRecommendProducts(true)
                            }
                        }
                    }
                } else {
                    it.visibility = View.VISIBLE
                    fragment.header.setHasHeaderPicture(true)
                    fragment.adapterHolder?.isSelectableItemListHeader = true

                    val count = countData.totalCount
                    fragment.apply {
                        resultHeader.value.setBackgroundColor(
                            requireContext().getColor(BaseR.color.cms_color_white)
                        )
                        countView.value.let { label ->
                            val spannableStringBuilder = SpannableStringBuilder()
                            val countHead = resources.getString(SearchR.string.search_salepage_count_head)
                            spannableStringBuilder.appendWithSpan(
                                countHead,
                                ForegroundColorSpan(
                                    resources.getColor(BaseR.color.cms_color_black_20, null)
                                )
                            )
                            spannableStringBuilder.appendWithSpan(
                                count.toString(),
                                ForegroundColorSpan(Color.parseColor("#ff5353"))
                            )
                            val countEnd = resources.getString(SearchR.string.search_salepage_count_end)
                            spannableStringBuilder.appendWithSpan(
                                countEnd,
                                ForegroundColorSpan(
                                    resources.getColor(BaseR.color.cms_color_black_20, null)
                                )
                            )
                            label.text = spannableStringBuilder
                        }
                    }

                    // 商品數量放在列表第一項，已有則取代
                    fragment.adapter.let { adapter ->
                        val countItem = CountItem(countData.totalCount)
                        // If position 0 already holds a COUNT row it is replaced, otherwise one is
                        // inserted, so repeated results keep a single count row at the top.
                        val itemViewType = adapter.getItemViewType(0)
                        if (SearchResultAdapter.ViewType.fromValue(itemViewType) == SearchResultAdapter.ViewType.COUNT) {
                            adapter.items[0] = countItem
                        } else {
                            adapter.items.add(0, countItem)
                        }
                        adapter.notifyDataSetChanged()
                    }
                    // 顯示商品區塊
                    fragment.showItems(itemList)

                    // 隱藏推薦商品區塊
                    fragment.recommendList.value.visibility = View.GONE
                    // 隱藏文案與商品排列的容器
                    fragment.emptyState.value.visibility = View.GONE
                    fragment.recommendLabel.value.visibility = View.GONE
                    fragment.resultHeader.value.visibility = View.VISIBLE
                    if (keyword.isEmpty()) {
                        fragment.keywordView.value.visibility = View.GONE
                    } else {
                        fragment.keywordView.value.visibility = View.VISIBLE
                        fragment.keywordView.value.text = keyword
                    }
                }
                // The category view's checked mode is synced with the fragment's checkedMode after
                // both the empty and non-empty branches.
                with(fragment) {
                    categoryData.value.setCheckedMode(checkedMode)
                }
            }
        }
        // Runs whether or not swipeRefresh exists.
        fragment.pagingState.value.visibility = View.VISIBLE
    }
}
