package com.nineyi.productcard.view.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/** The card's heart: checked when the product is a favourite. */
open class ProductCardFavButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatCheckBox(context, attrs) {
    /** A tap does not flip it by itself: ProductCardBinder flips it and saves the change. */
    override fun toggle() {}
}
