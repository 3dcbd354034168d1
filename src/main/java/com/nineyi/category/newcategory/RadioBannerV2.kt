package com.nineyi.category.newcategory

import productlayout.ProductLayout

/** The layout radio buttons' banner: it tells its listener the chosen layout. */
class RadioBannerV2 {
    fun interface OnLayoutChangeListener {
        fun onLayoutChanged(layoutType: ProductLayout)
    }
}
