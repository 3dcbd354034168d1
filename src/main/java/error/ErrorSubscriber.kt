package error

import app.error.BaseErrorObserver
import app.error.ErrorHandler

/** A subscriber whose errors go to the app's error handler; subclasses handle the items. */
abstract class ErrorSubscriber : BaseErrorObserver() {
    override fun onError(t: Throwable) = ErrorHandler.handleError(t)
}
