package app.error

import io.reactivex.subscribers.DisposableSubscriber

/** A subscriber that handles each value and the error; completion needs nothing. */
abstract class ErrorObserver<T> : DisposableSubscriber<T>() {
    override fun onComplete() {}
}
