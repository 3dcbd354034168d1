/*
 * Forwards each item to a callback and logs every error by toString, including errors without a
 * message.
 */
package app.error

import android.util.Log

/**
 * Logs errors.
 */
class LoggingSubscriber constructor(private val onNextCallback: ((Any) -> Unit)) :
    BaseSubscriber<Any>() {

    override fun onError(t: Throwable) {
        Log.e("SilentSubscriber", t.toString(), t)
    }

    override fun onNext(t: Any) {
        onNextCallback(t)
    }
}
