/*
 * Shows saved addresses in a RecyclerView and keeps its own list in step with the view model's
 * address list and its removal-success events. Binding fills the tag, address and note of each row
 * and hides the tag or note when it is blank. Each row gets a tap listener and a long-press
 * listener that posts a removal request for that row's id.
 */
package retail.address

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.Layouts
import app.click.IndexedClickListener
import app.ui.inflater
import retail.address.data.AddressBookItem

/**
 * Observes the address book list and the removal events of the view model.
 */
@StabilityInferred(parameters = 0)
class AddressBookAdapter(
    lifecycleOwner: LifecycleOwner,
    val viewModel: RetailStoreDeliveryRepoViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list is replaced each time the view model list emits. The long-press listener reads ids
     * from it by position, so it has to match the rows that are bound.
     */
    var addressBooks = mutableListOf<AddressBookItem>()

    init {
        // The emitted list becomes the backing list, and then every row is rebound.
        this.viewModel.addressBookList.observe(lifecycleOwner) {
            addressBooks = it
            notifyDataSetChanged()
        }
        this.viewModel.addressBookEvents.observe(
            lifecycleOwner
        ) {
            // Finds the row whose id matches the deleted one. For example, ids [4, 7, 9] with
            // event id 7 give position 1, and that row is removed. An id that is not in the list
            // gives -1, and only the refresh below runs.
            val position: Int = addressBooks.indexOfFirst { item ->
                item.id == it.id
            }
            if (position != -1) {
                addressBooks.removeAt(position)
                notifyItemRemoved(position)
            }
            // This runs whether or not a row matched, so rows rebind and the positions held by
            // click listeners are refreshed.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = addressBooks.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only AddressBookViewHolder.
        holder as AddressBookViewHolder
        val item = addressBooks[position]

        // Visibility is set in both branches because holders are recycled; otherwise a row with a
        // blank tag could keep an older row's tag.
        if (item.tag.isBlank()) {
            holder.tagView.visibility = View.GONE
        } else {
            holder.tagView.visibility = View.VISIBLE
            holder.tagView.text = item.tag
        }

        holder.addressView.text = item.address

        item.note.also {
            if (it.isBlank()) {
                holder.noteView.visibility = View.GONE
            } else {
                holder.noteView.visibility = View.VISIBLE
                holder.noteView.text = it
            }
        }

        holder.itemView.setOnClickListener(
            IndexedClickListener(this, position, 1)
        )

        holder.itemView.setOnLongClickListener(
            AddressLongClickListener(
                adapter = this,
                position = position
            )
        )

    }

    /**
     * Only supports 1 view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.inflater()
            .inflate(Layouts.retail_store_address_book_item, parent, false)
        return AddressBookViewHolder(inflater)
    }

}
