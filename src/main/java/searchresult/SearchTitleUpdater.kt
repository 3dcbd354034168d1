/*
 * Sets the fragment title to the search title string followed by the keyword, or to the title
 * alone when the keyword is null.
 */
package searchresult

import com.nineyi.search.result.SearchResultFragment
import searchres.R as SearchR

class SearchTitleUpdater(val fragment: SearchResultFragment) :
    (
    String?
) -> Unit {
    override fun invoke(keyword: String?) {
        fragment.apply {
            setTitle(getString(SearchR.string.search_salepage_title) + (keyword ?: ""))
        }
    }
}
