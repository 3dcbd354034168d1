package theme

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import ui.ThemeColorKeys

/** The shop's theme colours, applied to views. */
class ThemeHelper {
    /** The shop's button look: its main colour behind white text. */
    fun applyButtonStyle(view: TextView) {
        view.backgroundTintList = ColorStateList.valueOf(MAIN_COLOR)
        view.setTextColor(Color.WHITE)
    }

    fun themeColor(): Int = MAIN_COLOR

    /** The light tint behind the member card. */
    fun decorateColor(): Int = DECORATE_COLOR

    /** A colour as the theme shows it: unchanged. */
    fun resolveColor(color: Int): Int = color

    /** A colour resource of that context, as the theme shows it. */
    fun resolveColor(context: android.content.Context, colorRes: Int): Int = context.getColor(colorRes)
    /** The theme colour of that key (ThemeColorKeys). */
    fun getColor(key: String): Int = if (key == ThemeColorKeys.primary()) MAIN_COLOR else Color.BLACK

    /** The shop's button background: its main colour. */
    fun getButtonBackground(context: android.content.Context): android.graphics.drawable.Drawable = android.graphics.drawable.ColorDrawable(MAIN_COLOR)

    fun getButtonTextColor(): Int = Color.WHITE

    /** The theme's accent colour: the given default. */
    fun getAccentColor(defaultColor: Int): Int = defaultColor

    companion object {
        private const val DECORATE_COLOR = 0xFFE3EEFB.toInt()
        private const val MAIN_COLOR = 0xFF1E6FD9.toInt()
        private val instance = ThemeHelper()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun get() = instance
    }
}
