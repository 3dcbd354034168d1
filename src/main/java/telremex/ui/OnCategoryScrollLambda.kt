/*
 * Function that scrolls the list to a given position and tells the fragment that a category scroll
 * happened.
 */
package telremex.ui

import androidx.recyclerview.widget.RecyclerView
import com.nineyi.px.telremex.PxTelreMexMainFragment

internal class OnCategoryScrollLambda(
    private val recyclerView: RecyclerView,
    private val fragment: PxTelreMexMainFragment
) : Function1<Int, Unit> {

    override fun invoke(position: Int) {
        // post queues the scroll on the view's message loop, so onCategoryScrolled runs before the
        // scroll itself.
        recyclerView.post(ScrollToPositionRunnable(recyclerView, position))
        fragment.onCategoryScrolled()
    }
}
