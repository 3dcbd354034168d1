package com.nineyi.base.views.toolbartab

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/** A row of tabs, one per page title of a ViewPager; a tab tap shows its page. */
class SlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {
    private val tabs = LinearLayout(context).also { addView(it) }

    fun setViewPager(viewPager: ViewPager) {
        tabs.removeAllViews()
        val adapter = viewPager.adapter ?: return
        for (i in 0 until adapter.count) {
            tabs.addView(TextView(context).apply {
                text = adapter.getPageTitle(i)
                gravity = Gravity.CENTER
                setPadding(32, 16, 32, 16)
                setOnClickListener { viewPager.currentItem = i }
            })
        }
    }

    /** The layout holding the tabs, in page order. */
    fun getIndicaterTabLayout(): LinearLayout = tabs
}
