package sorting

/** The sort orders offered with a search result, and whether one was chosen. */
data class SortSelection(val isSelected: Boolean, val orders: List<SortOrder>)
