package uiutil

import android.util.DisplayMetrics
import android.util.TypedValue

/** Display unit conversions. */
object DisplayUtils {
    @JvmStatic
    fun dpToPx(dp: Float, displayMetrics: DisplayMetrics): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics).toInt()
}
