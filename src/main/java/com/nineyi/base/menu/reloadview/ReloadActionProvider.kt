/*
 * Supplies the reload menu item's view: a padded TextView, at most 96 pixels wide, whose label
 * doubles as its content description. A tap calls onReload on the current listener, if one is set.
 */
package com.nineyi.base.menu.reloadview

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.view.ActionProvider
import app.res.IdResources
import com.nineyi.R
import reloadaction.ReloadActionListener

/** The menu item's view: its name, which tells the listener when tapped. */
class ReloadActionProvider(context: Context) : ActionProvider(context) {
    var listener: ReloadActionListener? = null

    override fun onCreateActionView(): View = TextView(context).apply {
        id = IdResources.action_view_reload_icon
        setText(R.string.action_reload)
        contentDescription = text
        setTextAppearance(R.style.ActionItemText)
        setPadding(8, 0, 8, 0)
        maxWidth = 96
        // The listener is read at tap time, so setting it after the view is created still takes
        // effect.
        setOnClickListener { listener?.onReload() }
    }
}
