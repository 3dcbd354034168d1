/*
 * Shows CMS pick items as a row of TextViews. Each click goes through DispatchClickListener to the
 * static onPickItemClicked, which records the item in picked and then calls onPicked.
 */
package com.nineyi.cms.views

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import cms.view.DispatchClickListener
import com.nineyi.data.model.cms.model.data.CmsPickItem

/** A row of CMS choices; tapping one picks it. */
class CmsPickerView(context: Context) : LinearLayout(context) {
    var picked: CmsPickItem? = null
        private set

    var onPicked: ((CmsPickItem) -> Unit)? = null

    /**
     * Replaces the views of earlier items. picked is not cleared, so it may still hold an item
     * from the previous list.
     */
    fun setItems(items: List<CmsPickItem>) {
        removeAllViews()
        items.forEach { item ->
            addView(TextView(context).apply {
                text = item.title
                setOnClickListener(DispatchClickListener(0, this@CmsPickerView, item))
            })
        }
    }

    companion object {
        @JvmField
        val STABILITY = 0

        @JvmStatic
        fun onPickItemClicked(view: CmsPickerView, item: CmsPickItem) {
            // picked is set before the callback runs, so the callback already sees the new choice.
            view.picked = item
            view.onPicked?.invoke(item)
        }
    }
}
