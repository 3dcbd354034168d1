package searchresult

import category.Category

/**
 * Data class representing category information for search results.
 *
 * @property categories List of available categories
 * @property totalSize Total size
 */
data class CategoryData(
    val categories: List<Category>,
    val totalSize: Int,
)
