package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row that shows one item. */
abstract class ItemViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(model: T)
}
