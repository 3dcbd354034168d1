package app.error

import io.reactivex.subscribers.DisposableSubscriber

/** A disposable subscriber whose subclasses handle the item and the error. */
abstract class BaseErrorObserver : DisposableSubscriber<Any>() {
    override fun onComplete() = Unit
}
