package com.nineyi.base.views.custom

import android.content.Context
import android.util.AttributeSet
import com.nineyi.productcard.view.component.ProductCardFavButton

/** The heart on a product card. */
class FavoriteButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProductCardFavButton(context, attrs)
