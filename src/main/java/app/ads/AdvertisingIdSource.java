/*
 * Runs the store's blocking refreshId when subscribed and emits the single id followed by
 * completion, or passes any exception to onError. Emission is skipped once the emitter is
 * disposed, so a cancelled subscriber receives nothing.
 */
package app.ads;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class AdvertisingIdSource implements ObservableOnSubscribe<String> {

    public final AdvertisingIdProvider provider;

    public AdvertisingIdSource(AdvertisingIdProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void subscribe(ObservableEmitter<String> emitter) throws Exception {
        try {
            String idString = provider.store.refreshId();

            if (!emitter.isDisposed()) {
                emitter.onNext(idString);
                emitter.onComplete();
            }
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
