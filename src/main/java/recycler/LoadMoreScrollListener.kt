/*
 * Asks the listener for more when a linear list reaches its end.
 */
package recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import paging.LoadMoreListener

/** Tells the listener when the list's last row shows. */
class LoadMoreScrollListener(private val listener: LoadMoreListener) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val count = manager.itemCount
        // With 20 rows and row 19 visible it passes 20, and does so again on every further scroll
        // event.
        if (count > 0 && manager.findLastVisibleItemPosition() >= count - 1) listener.onScrolledToEnd(count)
    }
}
