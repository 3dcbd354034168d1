package com.nineyi.category.newcategory

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import productlayout.ProductLayout

/** The layout radio buttons' banner (a button per layout, in ProductLayout's order): it tells its listener the chosen layout. */
class RadioBannerV2(context: Context, attrs: AttributeSet? = null) : RadioGroup(context, attrs) {
    fun interface OnLayoutChangeListener {
        fun onLayoutChanged(layoutType: ProductLayout)
    }

    fun setOnLayoutChangeListener(listener: OnLayoutChangeListener) = setOnCheckedChangeListener { _, id ->
        listener.onLayoutChanged(ProductLayout.entries[indexOfChild(findViewById(id))])
    }
}
