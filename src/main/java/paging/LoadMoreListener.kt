package paging

/** Asks for the next page once the list's end shows, once until the page is reset. */
abstract class LoadMoreListener {
    private var asked = -1

    /** The list shows its end with itemCount rows; asks for more once per count. */
    fun onScrolledToEnd(itemCount: Int) {
        if (itemCount == asked) return
        asked = itemCount
        onLoadMore(itemCount)
    }

    /** The list starts over. */
    fun reset() {
        asked = -1
    }

    abstract fun onLoadMore(itemCount: Int)
}
