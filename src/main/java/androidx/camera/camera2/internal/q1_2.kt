package androidx.camera.camera2.internal

import android.util.TypedValue
import android.view.View

/** The app's own dp-to-px helper. */
object q1_2 {
    @JvmStatic
    fun a(view: View, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.resources.displayMetrics).toInt()
}
