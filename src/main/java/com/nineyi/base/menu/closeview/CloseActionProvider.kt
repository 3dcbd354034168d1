/*
 * Supplies the close menu item's view: a padded TextView, at most 96 pixels wide, whose label
 * doubles as its content description. A tap calls onClose on the current listener, if one is set.
 */
package com.nineyi.base.menu.closeview

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.view.ActionProvider
import app.res.IdResources
import com.nineyi.R
import closeaction.CloseActionListener

/** The menu item's view: its name, which tells the listener when tapped. */
class CloseActionProvider(context: Context) : ActionProvider(context) {
    var listener: CloseActionListener? = null

    override fun onCreateActionView(): View = TextView(context).apply {
        id = IdResources.action_view_close_icon
        setText(R.string.action_close)
        contentDescription = text
        setTextAppearance(R.style.ActionItemText)
        setPadding(8, 0, 8, 0)
        maxWidth = 96
        // The listener is read at tap time, so setting it after the view is created still takes
        // effect.
        setOnClickListener { listener?.onClose() }
    }
}
