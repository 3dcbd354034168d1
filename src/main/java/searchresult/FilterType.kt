package searchresult

/** A pay or shipping type the result can be filtered by. */
data class FilterType(val key: String, val title: String, val isSelectable: Boolean = true)
