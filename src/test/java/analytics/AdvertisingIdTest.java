/*
 * Checks that starting the advertising-id provider fetches the id in the background and stores it
 * where analytics reads it. The test clears the provider's process-wide instance and starts it
 * again. It then polls the analytics preferences until the id appears. Finally it compares the
 * stored value and the analytics accessor with the id the ads library reports directly.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;
import app.ads.AdvertisingIdProvider;
import app.ads.AdvertisingIds;
import app.callbacks.AppContextHolder;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import prefs.PrefsProvider;
import prefs.PrefsType;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdTest {
    @Test
    public void theStartFetchesTheIdOffTheMainThreadAndKeepsItForAnalytics() throws Exception {
        // The provider is a process-wide singleton: start it again as the application's start does,
        // so that it looks up for this test's application.
        AdvertisingIdProvider.instance = null;
        AdvertisingIdProvider.getInstance();
        SharedPreferences prefs = PrefsProvider.get(AppContextHolder.context, PrefsType.Analytics);
        String key = "com.nineyi.analytics.advertisingIdProvider.adid";
        // Polls up to 600 times at 50 ms each, about 30 seconds in all. Each pass drains the main
        // looper so that work posted back to the main thread can run. The loop stops as soon as
        // the key exists.
        for (int i = 0; i < 600 && !prefs.contains(key); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // The expected id comes straight from the ads client rather than a fixed value. Both the
        // stored preference and the accessor must equal it, and it must not be empty.
        String id = AdvertisingIdClient.getAdvertisingIdInfo(AppContextHolder.context).getId();
        assertEquals(id, prefs.getString(key, ""));
        assertEquals(id, AdvertisingIds.getAdvertisingId());
        assertFalse(id.isEmpty());
    }
}
