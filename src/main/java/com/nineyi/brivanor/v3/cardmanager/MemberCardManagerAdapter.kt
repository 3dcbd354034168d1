/*
 * Shows MemberCardItem rows, each using its CardItemType's ordinal as the view type. Footer rows
 * become an add-card text whose tap calls onBindClick. Every other row becomes a
 * MemberCardViewHolder wired to the four card callbacks. Setting items replaces the list and
 * redraws every row.
 */
package com.nineyi.brivanor.v3.cardmanager

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.brivanor.cardmanager.CardViewHolder
import app.brivanor.cardmanager.MemberCardViewHolder
import com.nineyi.R

/** The card rows, then the footer that binds another card. */
class MemberCardManagerAdapter(
    private val onBarcodeClick: (MemberCardItem) -> Unit,
    private val onTransferClick: (MemberCardItem) -> Unit,
    private val onUnbindClick: (MemberCardItem) -> Unit,
    private val onStoredValueClick: (String) -> Unit,
    private val onBindClick: () -> Unit,
) : RecyclerView.Adapter<CardViewHolder>() {
    enum class CardItemType { Normal, Footer }

    var items: List<MemberCardItem> = emptyList()
        set(value) {
            field = value
            // Redraws every row, since the new list may differ at any position.
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    /**
     * Normal gives 0 and Footer 1; onCreateViewHolder compares against the same ordinal, so the
     * two stay matched even if the enum is reordered.
     */
    override fun getItemViewType(position: Int) = items[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder =
        if (viewType == CardItemType.Footer.ordinal) {
            FooterViewHolder(TextView(parent.context).apply {
                setText(R.string.member_card_manager_add_card)
                setPadding(32, 32, 32, 32)
                setOnClickListener { onBindClick() }
            })
        } else {
            MemberCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.member_card_item, parent, false)).also {
                it.onBarcodeClick = onBarcodeClick
                it.onTransferClick = onTransferClick
                it.onUnbindClick = onUnbindClick
                it.onStoredValueClick = onStoredValueClick
            }
        }

    /**
     * Footer rows go through bind with their item too; their click was already set when they were
     * created.
     */
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) = holder.bind(items[position])

    private class FooterViewHolder(view: TextView) : CardViewHolder(view)
}
