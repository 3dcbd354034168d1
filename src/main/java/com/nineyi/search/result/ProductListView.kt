package com.nineyi.search.result

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import productlist.CountItem
import productlist.SearchResultAdapter

/** The search result list: its cards in one or more columns; the count row spans them all. */
class ProductListView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private val grid = GridLayoutManager(context, 1)

    init {
        grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) =
                if ((adapter as? SearchResultAdapter)?.items?.getOrNull(position) is CountItem) grid.spanCount else 1
        }
        layoutManager = grid
    }

    fun setViewSpan(span: Int) {
        grid.spanCount = span
    }
}
