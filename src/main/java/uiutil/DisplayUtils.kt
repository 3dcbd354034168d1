package uiutil

import android.util.DisplayMetrics
import android.util.TypedValue
import app.callbacks.AppContextHolder

/** Display unit conversions. */
object DisplayUtils {
    @JvmStatic
    fun dpToPx(currentPXSize: Float, displayMetrics: DisplayMetrics): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, currentPXSize, displayMetrics).toInt()

    /** A dimension resource's size in pixels, from the application's resources. */
    @JvmStatic
    fun dimenToPx(id: Int): Int = AppContextHolder.context.resources.getDimensionPixelSize(id)
}
