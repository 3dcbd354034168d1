/*
 * Gives each item horizontal spacing. The first item gets a 10 dp left edge and the last a 10 dp
 * right edge; every other item gets an 8 dp right gap.
 */
package buyagain

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space between the items of a horizontal list: 10 dp at both ends, 8 dp between items. */
open class BuyAgainItemDecoration(context: Context, private val listSize: Int) : RecyclerView.ItemDecoration() {
    private val edge = dp(context, 10f)
    private val gap = dp(context, 8f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == 0) edge else 0
        // listSize is fixed when the decoration is built. With 3 items, position 2 gets the edge,
        // and positions 0 and 1 get the gap.
        outRect.right = if (position == listSize - 1) edge else gap
    }

    private fun dp(context: Context, value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
}
