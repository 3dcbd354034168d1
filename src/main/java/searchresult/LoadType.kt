package searchresult

/**
 * Load type for search results
 */
enum class LoadType {
    /**
     * NORMAL restarts from the first page; LOAD_MORE appends the next page.
     */
    NORMAL, LOAD_MORE,
}
