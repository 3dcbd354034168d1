package app.error

import android.util.Log
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

sealed class BaseSubscriber<T> : Subscriber<T> {
    override fun onSubscribe(s: Subscription) {
        try {
            // Long.MAX_VALUE means unbounded demand, so the publisher never waits for further
            // requests.
            s.request(Long.MAX_VALUE)
        } catch (t: Throwable) {
            t.message?.let { Log.e("BaseSubscriber", it, t) }
        }
    }

    override fun onError(t: Throwable) {
        // Errors are only logged, and only when they carry a message.
        t.message?.let { Log.e("BaseSubscriber", it, t) }
    }

    override fun onComplete() {}
}
