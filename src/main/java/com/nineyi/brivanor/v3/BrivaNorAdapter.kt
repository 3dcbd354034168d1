/*
 * Lists an optional header card followed by the entries. header adds 0 or 1 row, and every entry
 * position is shifted by that count. Header rows use a MemberCardViewHolder whose clicks call
 * onHeaderClick; entry rows show the entry's title and call onEntryClick.
 */
package com.nineyi.brivanor.v3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.brivanor.PhotoSource
import app.memberevent.BrivaNorEvent
import brivanor.viewholder.MemberCardViewHolder
import com.nineyi.R
import memberitem.MemberCardItem

/** The member zone list: the header card, then one row per entry. */
class BrivaNorAdapter(
    private val entries: List<BrivaNorEvent>,
    private val onEntryClick: (BrivaNorEvent) -> Unit,
    private val onHeaderClick: (PhotoSource) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var header: MemberCardItem? = null

    fun setHeader(item: MemberCardItem) {
        header = item
        // The header changes whether there is a first row and so shifts every position after it,
        // so the whole list is redrawn.
        notifyDataSetChanged()
    }

    private val headerCount get() = if (header == null) 0 else 1

    override fun getItemCount() = headerCount + entries.size

    /**
     * With a header, position 0 is HEADER and 1 onward are entries; without one, every position is
     * an entry.
     */
    override fun getItemViewType(position: Int) = if (position < headerCount) HEADER else ENTRY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == HEADER) {
            MemberCardViewHolder(inflater.inflate(R.layout.brivanor_member_card, parent, false)).also { it.onItemClickListener = onHeaderClick }
        } else {
            // The entry layout's root has to be a TextView, because binding casts itemView to one.
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.brivanor_entry, parent, false)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MemberCardViewHolder) {
            // header is non-null here because HEADER rows exist only while it is set.
            holder.bindData(header!!)
        } else {
            // With a header, position 3 maps to entries[2]; without one, to entries[3].
            val entry = entries[position - headerCount]
            (holder.itemView as TextView).text = entry.title
            holder.itemView.setOnClickListener { onEntryClick(entry) }
        }
    }

    private companion object {
        const val HEADER = 0
        const val ENTRY = 1
    }
}
