/*
 * Renders categories as TextView chips tagged with their code and keeps the chosen code in
 * selected. A tap toggles that choice and reports it through onPick, with an empty string meaning
 * none. Chips are marked only by setCheckedMode, which show reruns for the new chips.
 */
package com.nineyi.search.result

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import category.Category

/** The search's categories as a row of chips; a tap chooses one, a second tap clears it. */
class CategoryBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var checkedMode = false
    private var selected: String? = null

    fun show(categories: List<Category>, selectedCode: String?, onPick: (String) -> Unit) {
        selected = selectedCode
        removeAllViews()
        for (category in categories) {
            addView(TextView(context).apply {
                tag = category.code
                text = context.getString(searchres.R.string.search_category_chip, category.title, category.count)
                // Converts 8dp to pixels; at density 2.0 this gives 16.
                val pad = (8 * resources.displayMetrics.density).toInt()
                setPadding(pad, pad, pad, pad)
                setOnClickListener {
                    // With "A" chosen, tapping A sends "" and tapping B sends "B". Marks stay as
                    // they were until setCheckedMode or show runs.
                    selected = if (category.code == selected) null else category.code
                    onPick(selected.orEmpty())
                }
            })
        }
        setCheckedMode(checkedMode)
    }

    /** In checked mode the chosen category's chip is marked. */
    fun setCheckedMode(mode: Boolean) {
        checkedMode = mode
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = mode && getChildAt(i).tag == selected
        }
    }
}
