package app.ui.extras

import android.util.Log

/** Reports what the app did and what went wrong. */
class ErrorReporter {
    fun log(message: String) {
        Log.i("ErrorReporter", message)
    }

    companion object {
        private val instance = ErrorReporter()

        fun getInstance(): ErrorReporter = instance
    }
}
