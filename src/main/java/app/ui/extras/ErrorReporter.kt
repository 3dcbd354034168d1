package app.ui.extras

import android.util.Log

/** Reports what the app did and the errors it handled; here, to the log. */
class ErrorReporter private constructor() {
    fun log(message: String) {
        Log.i("ErrorReporter", message)
    }

    fun report(t: Throwable) {
        Log.w("ErrorReporter", t.toString(), t)
    }

    fun recordException(t: Throwable) = report(t)

    companion object {
        private val instance = ErrorReporter()

        fun getInstance(): ErrorReporter = instance

        @JvmStatic
        fun instance(): ErrorReporter = instance
    }
}
