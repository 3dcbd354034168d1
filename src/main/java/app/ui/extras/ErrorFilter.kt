package app.ui.extras

import android.app.Activity

object ErrorFilter {
    /** Errors are shown only while their activity is still on screen. */
    @JvmStatic
    fun shouldReport(context: Activity): Boolean = !context.isFinishing
}
