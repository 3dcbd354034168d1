package com.nineyi.base.views.productinfo

import android.content.Context
import android.util.AttributeSet
import app.ui.extras.ImageLoader

/** A product's pictures in a small card; it shows the first. */
class ProductImagePagerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProductInfoSmallImageView(context, attrs) {

    fun setImageUrls(urls: List<String>) {
        ImageLoader.getInstance(context).loadImage(this, urls.firstOrNull())
    }
}
