package promotion.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of a promotion's page. */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(position: Int, item: Any)
}
