/*
 * Wraps an already inflated history address row, finding its one text view by id.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import app.callbacks.IdRes2

/** The views of item_retail_store_history_address. */
class ItemRetailStoreHistoryAddressBinding(val root: View, val retailStoreHistoryAddress: TextView) {
    companion object {
        /**
         * JvmStatic lets Java call bind on the class without going through Companion.
         */
        @JvmStatic
        fun bind(view: View) = ItemRetailStoreHistoryAddressBinding(view, view.findViewById(IdRes2.retail_store_history_address))
    }
}
