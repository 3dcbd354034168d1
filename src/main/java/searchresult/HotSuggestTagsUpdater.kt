/*
 * Rebuilds the hot-suggestion tag row from a keyword list. It hides the progress bar, clears the
 * old tags, and hides the recommendation list when there are no keywords; otherwise it adds one
 * single-line, end-ellipsized tag per keyword, each wired to the fragment's tag click listener.
 */
package searchresult

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import baseres.R as BaseR
import com.nineyi.search.result.SearchResultFragment
import com.nineyi.ui.StackLayout
import searchres.R as SearchR
import theme.ThemeColorHelper
import theme.ThemeColorKey

class HotSuggestTagsUpdater(val fragment: SearchResultFragment) : (List<String>?) -> Unit {
    override fun invoke(keywords: List<String>?) {
        fragment.progressBar.value.visibility = View.GONE
        // The !! throws on null, so a list, possibly empty, must always be emitted.
        val keywordList = keywords!!
        // Clearing first keeps repeated emissions from stacking duplicate tags.
        fragment.hotSuggestTags.value.removeAllViews()
        if (keywordList.isEmpty()) {
            fragment.recommendList.value.visibility = View.GONE
        } else {
            fragment.recommendList.value.visibility = View.VISIBLE
            // One LayoutParams instance is shared by every tag created below.
            val param = StackLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val themeColorHelper = ThemeColorHelper.getInstance()
            // The text color is looked up once, outside the loop, from the keyWordTagTextColor key
            // together with the cms_color_black_20 resource.
            val textColor = themeColorHelper.getCustomColor(
                BaseR.color.cms_color_black_20,
                ThemeColorKey.keyWordTagTextColor.name
            )
            for (keyword in keywordList) {
                TextView(fragment.context).apply {
                    text = keyword
                    layoutParams = param
                    setBackgroundResource(SearchR.drawable.search_hot_suggest_tag)
                    setTextColor(
                        textColor
                    )
                    textSize = 13F
                    setOnClickListener(fragment.tagClickListener)
                    // 最多一行
                    setSingleLine()
                    // 超過以省略號結尾
                    ellipsize = TextUtils.TruncateAt.END
                    fragment.hotSuggestTags.value.addView(this)
                }
            }
        }
    }
}
