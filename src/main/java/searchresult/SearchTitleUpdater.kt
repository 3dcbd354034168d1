package searchresult

import com.nineyi.search.result.SearchResultFragment
import searchres.R as SearchR

class SearchTitleUpdater(val fragment: SearchResultFragment) :
    (
    String?
) -> Unit {
    override fun invoke(p1: String?) {
        fragment.apply {
            // A null p1 is appended as the text "null".
            setTitle(getString(SearchR.string.search_salepage_title) + p1)
        }
    }
}
