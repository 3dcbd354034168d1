package com.nineyi.category.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import productcard.SmartTagClickListener

/** A search's smart tags as chips; a chip opens its tag's category page. */
class SmartTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ChipGroup(context, attrs) {
    var trackingCategory: String? = null
    var trackingLabel: String? = null

    /** One chip per tag: its title, and the tag keys its page shows. */
    fun setTags(keyword: String?, tags: Map<String, List<String?>>) {
        removeAllViews()
        tags.forEach { (title, keys) ->
            addView(Chip(context).apply {
                text = title
                setOnClickListener(SmartTagClickListener(this, keyword, this@SmartTagView, keys))
            })
        }
    }
}
