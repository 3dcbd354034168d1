/*
 * Fetches the Google Play advertising id and keeps a copy in the analytics preferences.
 * getInstance lazily creates one provider. Its constructor fills an AdvertisingIdStore and starts
 * an RxJava lookup through AdvertisingIdSource. The lookup runs the store's blocking refreshId on
 * an io thread, which writes the id and an update flag only when the id differs from the saved
 * one. getStoredId later reads the saved value and falls back to the last fetched id.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

import app.callbacks.AppContextHolder;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import prefs.PrefsProvider;
import prefs.PrefsType;

public final class AdvertisingIdProvider {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed provider.
     */
    public static volatile AdvertisingIdProvider instance;

    public static AdvertisingIdProvider getInstance() {
        if (instance == null) {
            synchronized (AdvertisingIdProvider.class) {
                // The second check, made under the class lock, stops two racing callers from each
                // building a provider and starting two lookups.
                if (instance == null) {
                    instance = new AdvertisingIdProvider();
                }
            }
        }
        return instance;
    }

    public AdvertisingIdStore store;

    public AdvertisingIdProvider() {
        // The lookup runs on the io scheduler and results arrive on the main thread; store is
        // assigned before refreshId runs there.
        store = new AdvertisingIdStore();
        store.context = AppContextHolder.context;
        store.preferences = PrefsProvider.get(store.context, PrefsType.Analytics);
        // The subscriber ignores every signal, so this chain runs only for refreshId's side
        // effect; if Play services fails, the failure is dropped and the stored id stays as it
        // was.
        Observable.create(new AdvertisingIdSource(this))
                .toFlowable(BackpressureStrategy.BUFFER)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new AdvertisingIdSubscriber());
    }

    // Creates an instance without starting the advertising id lookup.
    public AdvertisingIdProvider(int ignored) {
    }

    public static final class AdvertisingIdStore {

        public String advertisingId;
        public Context context;
        public SharedPreferences preferences;

        /**
         * Prefers the persisted id; when the stored string is empty it returns the in-memory id,
         * which is null until a refreshId succeeds.
         */
        public final String getStoredId() {
            String storedAdId = preferences
                    .getString("com.nineyi.analytics.advertisingIdProvider.adid", "");
            if (!storedAdId.isEmpty()) {
                advertisingId = storedAdId;
            }

            return advertisingId;
        }

        @WorkerThread
        public final String refreshId() throws GooglePlayServicesNotAvailableException,
                IOException, GooglePlayServicesRepairableException {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient
                    .getAdvertisingIdInfo(context);
            advertisingId = advertisingIdInfo.getId();
            // Writing only on a change keeps the update flag from being raised on every lookup; a
            // stored value equal to the fetched id skips the commit.
            if (!preferences.getString("com.nineyi.analytics.advertisingIdProvider.adid", "")
                    .equals(advertisingId)) {
                preferences.edit()
                        .putString("com.nineyi.analytics.advertisingIdProvider.adid",
                                advertisingId)
                        .putBoolean("com.nineyi.analystics.advertisingIdProvider.update", true)
                        .commit();
            }

            // Returns the freshly fetched id, which is now the stored one.
            return advertisingId;
        }
    }
}
