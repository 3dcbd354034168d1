package binding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of retail_store_list_popup_item. */
class RetailStoreItemBinding(
    val rootView: ConstraintLayout,
    val currentStoreTitle: TextView,
    val distance: TextView,
    val storeName: TextView,
)
