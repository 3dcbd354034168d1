package theme

import android.view.View

/** Raises views to the app's elevation levels. */
object ElevationHelper {
    /** Level one, in dp. */
    const val LevelOne = 2f

    @JvmStatic
    fun elevate(view: View, level: Float) {
        view.elevation = level * view.resources.displayMetrics.density
    }
}
