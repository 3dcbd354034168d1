/*
 * Starts the app against a fresh backend and checks that two notification channels exist under
 * their fixed ids, each named by its string resource. The channels are read from
 * NotificationManager only after the launch has settled, so they must be created during startup.
 */
package notification;

import static org.junit.Assert.assertEquals;

import android.app.NotificationManager;
import backend.BackendStandIn;
import com.nineyi.R;
import com.nineyi.ShopApplication;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class NotificationChannelsTest {
    private final BackendStandIn backend = new BackendStandIn().start();

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theChannelsExistAfterStart() throws Exception {
        AppDriver driver = AppDriver.against(backend.getBaseUrl());
        driver.start(driver.intentFor(null));
        driver.settle();
        NotificationManager manager = driver.app.getSystemService(NotificationManager.class);
        assertEquals(driver.app.getString(R.string.channel_name), manager.getNotificationChannel("nineyi-notification").getName());
        assertEquals(driver.app.getString(R.string.emarsys_channel_name), manager.getNotificationChannel("emarsys-notification").getName());
    }
}
