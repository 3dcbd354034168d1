package appcore

import android.content.Context

/** The application context, set when the application starts. */
object AppContextHolder {
    lateinit var context: Context
}
