package com.nineyi.staffboard.ui

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import staffboardfilter.StaffBoardFilterItem

/** A dropdown's list of filter choices; a tap on one hands it to the item click listener. */
class StaffBoardFilterLayout(context: Context) : LinearLayout(context) {
    private var listener: ((StaffBoardFilterItem) -> Unit)? = null

    /** The chosen item, or the first one. */
    lateinit var defaultSelectedItem: StaffBoardFilterItem
        private set

    init {
        orientation = VERTICAL
    }

    fun setItems(items: List<StaffBoardFilterItem>, selected: StaffBoardFilterItem?) {
        defaultSelectedItem = selected ?: items.first()
        removeAllViews()
        items.forEach { item ->
            addView(TextView(context).apply {
                text = item.title
                setPadding(32, 24, 32, 24)
                setOnClickListener { listener?.invoke(item) }
            })
        }
    }

    fun setItemClickListener(listener: (StaffBoardFilterItem) -> Unit) {
        this.listener = listener
    }
}
