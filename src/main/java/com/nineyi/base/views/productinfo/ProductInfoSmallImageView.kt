/*
 * An AppCompatImageView that can take its scale type from an ImageCustomSetting.
 */
package com.nineyi.base.views.productinfo

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import pricing.ImageCustomSetting

/** A product's picture in a list card. */
open class ProductInfoSmallImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    fun setCustomSetting(setting: ImageCustomSetting) {
        // A null scaleType leaves the current scale type unchanged, whether it came from XML or an
        // earlier call.
        setting.scaleType?.let { scaleType = it }
    }
}
