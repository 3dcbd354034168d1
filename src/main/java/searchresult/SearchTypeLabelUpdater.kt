/*
 * Stores the chosen sort order on the fragment and shows that order's string resource in the
 * search type label.
 */
package searchresult

import com.nineyi.search.result.SearchResultFragment
import sorting.SortOrder

class SearchTypeLabelUpdater(val fragment: SearchResultFragment) :
    (SortOrder) -> Unit {
    override fun invoke(type: SortOrder) {
        fragment.sortOrder = type
        fragment.searchTypeLabel.value.text = fragment.getString(type.resourceId)
    }
}
