package com.nineyi.staffboard.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/** Holds the tab bar over the top of the list. */
class TabBarHost(context: Context) : FrameLayout(context) {
    fun setTabBar(tabBar: View) {
        if (tabBar.parent === this) return
        (tabBar.parent as? ViewGroup)?.removeView(tabBar)
        addView(tabBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
