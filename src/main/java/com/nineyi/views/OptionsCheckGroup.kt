/*
 * Shows a select-all box over up to four option boxes whose ticks mirror a CheckState. The boxes
 * take no taps themselves, so callers change checkState and then call refresh() to redraw.
 */
package com.nineyi.views

import android.content.Context
import android.widget.CheckBox
import android.widget.LinearLayout

/** A "select all" box over four option boxes, drawn from [checkState]. */
class OptionsCheckGroup(context: Context, allLabel: String, optionLabels: List<String>) : LinearLayout(context) {
    /**
     * Every flag starts true, so a new group shows all of its boxes ticked.
     */
    class CheckState {
        var isAllChecked = true
        var isFirstChecked = true
        var isSecondChecked = true
        var isThirdChecked = true
        var isFourthChecked = true
    }

    val checkState = CheckState()
    val allBox = CheckBox(context).apply { text = allLabel; isClickable = false }
    /**
     * Labels past the fourth are dropped. With fewer than four, refresh's zip leaves the extra
     * flags unused.
     */
    private val boxes = optionLabels.take(4).map { label -> CheckBox(context).apply { text = label; isEnabled = false } }

    init {
        orientation = VERTICAL
        isClickable = true
        addView(allBox)
        boxes.forEach { addView(it) }
        refresh()
    }

    /** Shows the boxes as [checkState] says. */
    fun refresh() {
        allBox.isChecked = checkState.isAllChecked
        listOf(checkState.isFirstChecked, checkState.isSecondChecked, checkState.isThirdChecked, checkState.isFourthChecked)
            .zip(boxes).forEach { (checked, box) -> box.isChecked = checked }
    }
}
