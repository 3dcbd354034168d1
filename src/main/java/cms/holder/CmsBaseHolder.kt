package cms.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the CMS home list; bind takes the row's data. */
abstract class CmsBaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(any: Any?)
}
