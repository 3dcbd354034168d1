package category

/** A shop category with its number of results. */
data class Category(val code: String, val title: String, val count: Int)
