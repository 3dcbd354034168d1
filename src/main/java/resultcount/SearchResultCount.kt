package resultcount

/** How many products a search found. */
data class SearchResultCount(val totalCount: Int)
