/*
 * Holds the tag, address and note text views of one address book row. They are looked up once when
 * the holder is created, so binding can set them directly.
 */
package retail.address

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.IdRes2

@StabilityInferred(parameters = 0)
class AddressBookViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tagView: TextView = itemView.findViewById(IdRes2.retail_store_address_book_item_tag)
    val addressView: TextView = itemView.findViewById(IdRes2.retail_store_address_book_item_address)
    val noteView: TextView = itemView.findViewById(IdRes2.retail_store_address_book_item_note)
}
