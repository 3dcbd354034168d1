/*
 * Base subscriber that is also an RxJava Disposable: onSubscribe stores the subscription and
 * requests Long.MAX_VALUE, so demand is unbounded, dispose cancels it, errors with a message are
 * logged and completion is ignored.
 */
package app.error

import android.util.Log
import io.reactivex.disposables.Disposable
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

sealed class BaseSubscriber<T> : Subscriber<T>, Disposable {
    // Held so that a CompositeDisposable holding this subscriber can cancel it.
    @Volatile private var subscription: Subscription? = null
    @Volatile private var disposed = false

    override fun dispose() {
        disposed = true
        subscription?.cancel()
    }

    override fun isDisposed() = disposed

    override fun onSubscribe(s: Subscription) {
        subscription = s
        // Covers dispose being called before any subscription existed to cancel.
        if (disposed) s.cancel()
        try {
            s.request(Long.MAX_VALUE)
        } catch (t: Throwable) {
            t.message?.let { Log.e("BaseSubscriber", it, t) }
        }
    }

    override fun onError(t: Throwable) {
        t.message?.let { Log.e("BaseSubscriber", it, t) }
    }

    override fun onComplete() {}
}
