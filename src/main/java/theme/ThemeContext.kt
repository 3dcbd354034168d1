package theme

import android.content.Context
import app.callbacks.AppContextHolder

/** The context whose resources the theme colours come from: the application's. */
object ThemeContext {
    @JvmStatic
    fun current(): Context = AppContextHolder.context
}
