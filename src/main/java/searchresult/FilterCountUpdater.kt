/*
 * Rewrites the filter button text and color from a selected-filter count. A count of 1 to 99 is
 * shown in brackets, 100 or more is capped as 99+, and anything else shows the bare label.
 */
package searchresult

import baseres.R as BaseR
import com.nineyi.search.result.SearchResultFragment
import searchres.R as SearchR
import theme.ThemeColorHelper

class FilterCountUpdater(val fragment: SearchResultFragment) :
    (Int?) -> Unit {
    override fun invoke(filterCount: Int?) {
        // The !! throws on null, so callers must always emit a number.
        val count = filterCount!!
        val context = fragment.root.context
        // Example: 3 gives the filter label followed by the bracketed 3 in red, 150 gives the
        // bracketed 99+, and 0 or a negative count falls to the else branch.
        when {
            count in 1..99 -> {
                // 顯示 = 篩選（3）
                val showText =
                    context.getString(SearchR.string.search_filter) + context.getString(
                        BaseR.string.brackets,
                        count.toString()
                    )
                fragment.filterCountView.text = showText
                fragment.filterCountView.setTextColor(
                    ThemeColorHelper.getInstance()
                        .resolveColor(context.getColor(BaseR.color.cms_color_regularRed))
                )
            }
            count >= 100 -> {
                // 顯示 = 篩選（99+）
                val showText =
                    context.getString(SearchR.string.search_filter) + context.getString(
                        BaseR.string.brackets,
                        "99+"
                    )
                fragment.filterCountView.text = showText
                fragment.filterCountView.setTextColor(
                    ThemeColorHelper.getInstance()
                        .resolveColor(context.getColor(BaseR.color.cms_color_regularRed))
                )
            }
            else -> {
                // 顯示 = 篩選
                fragment.filterCountView.text = context.getString(SearchR.string.search_filter)
                fragment.filterCountView.setTextColor(
                    context.getColor(BaseR.color.cms_color_black_20)
                )
            }
        }
    }
}
