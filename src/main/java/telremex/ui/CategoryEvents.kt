package telremex.ui

import androidx.recyclerview.widget.RecyclerView

/** The category now shown, to be kept in the saved state. */
class CategorySelection(val id: Int, val name: String)

/** The categories were loaded again: the selected one is to be shown again. */
object CategoryRefreshEvent

/** Scrolls the list to a position once the view's queue gets to it. */
internal class ScrollToPositionRunnable(private val recyclerView: RecyclerView, private val position: Int) : Runnable {
    override fun run() = recyclerView.scrollToPosition(position)
}
