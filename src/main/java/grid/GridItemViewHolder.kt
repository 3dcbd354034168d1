package grid

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A cell of a two-column grid, spaced by `app.ui.decoration.GridSpacingDecoration`. */
open class GridItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
