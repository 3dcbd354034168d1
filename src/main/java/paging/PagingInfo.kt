package paging

/** A page of results: where the next page starts (-1 after the last), this page's and the total count. */
data class PagingInfo(val nextOffset: Int = 0, val resultCount: Int = 0, val totalCount: Int = 0)
