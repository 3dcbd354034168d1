/*
 * A vertical card view that keeps the data passed to setBoardData and builds its title and staff
 * name rows only when populateView is called.
 */
package com.nineyi.staffboard

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import staffboarddata.StaffBoardCardData
import staffboarddata.StaffBoardCardSize

/** One staff board card: its title and the staff member's name. */
class StaffBoardItemView(context: Context) : LinearLayout(context) {
    private var data: StaffBoardCardData? = null
    private var label: StaffBoardCardSize? = null

    init {
        orientation = VERTICAL
    }

    fun setBoardData(data: StaffBoardCardData, label: StaffBoardCardSize) {
        this.data = data
        this.label = label
    }

    fun populateView() {
        // The view is cleared first, so a second call replaces the rows instead of duplicating
        // them.
        removeAllViews()
        val card = data ?: return
        addView(TextView(context).apply { text = card.title })
        addView(TextView(context).apply { text = card.staffName })
    }
}
