/*
 * Discards every value, completion and error from the advertising id stream; because onError is
 * overridden, failures end here silently.
 */
package app.ads;

import io.reactivex.subscribers.DisposableSubscriber;

public final class AdvertisingIdSubscriber extends DisposableSubscriber<String> {
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable t) {
    }

    @Override
    public final void onNext(String s) {
    }
}
