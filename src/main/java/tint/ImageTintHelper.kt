package tint

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView

/** Tints an image: the first colour normally, the second while pressed. */
object ImageTintHelper {
    @JvmStatic
    fun tint(view: View, color: Int, pressedColor: Int) {
        (view as ImageView).imageTintList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()), intArrayOf(pressedColor, color))
    }
}
