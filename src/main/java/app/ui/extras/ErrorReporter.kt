package app.ui.extras

import android.util.Log

/** Reports handled errors; here, to the log. */
class ErrorReporter private constructor() {
    fun report(t: Throwable) {
        Log.w("ErrorReporter", t.toString(), t)
    }

    companion object {
        private val instance = ErrorReporter()

        @JvmStatic
        fun instance(): ErrorReporter = instance
    }
}
