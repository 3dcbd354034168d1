/*
 * Groups the context, list and top drag-wording label that the drag animator listeners read when
 * their animations end.
 */
package telremex.ui

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

internal class DragWordingViews(
    val context: Context,
    val recyclerView: RecyclerView,
    val topDragWording: TextView
)
