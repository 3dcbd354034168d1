/*
 * Shows the cart quantity as text from a string resource. The view hides itself when the quantity
 * is zero or less. Its width and enabled state can also be set.
 */
package com.nineyi.category.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** How many of the product the cart holds; shown once the cart holds any. */
class ProductCartQtyControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var isViewEnable: Boolean
        get() = isEnabled
        set(value) {
            isEnabled = value
        }

    fun setControlViewWidth(width: Int) {
        // A width that is not positive is ignored. Without existing layoutParams, the call has no
        // effect.
        if (width > 0) layoutParams = layoutParams?.apply { this.width = width }
    }

    fun setQty(qty: Int) {
        text = context.getString(com.nineyi.R.string.product_card_cart_qty, qty)
        visibility = if (qty > 0) VISIBLE else GONE
    }
}
