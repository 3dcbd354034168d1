package app.callbacks

import android.content.Context

/** The application context, set when the application starts. */
object AppContextHolder {
    /** Read from Java as a static field. */
    lateinit var context: Context
}
