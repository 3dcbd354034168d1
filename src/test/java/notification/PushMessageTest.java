/*
 * Feeds a data message straight to ShopMessagingService and checks the notification it posts: its
 * channel, title, body and where a tap leads. The service is built by Robolectric and called
 * directly, so no messaging connection is involved. The posted notification is read from the
 * shadow NotificationManager. Its content intent is then started through AppDriver and must reach
 * BrivaNorFragmentV3.
 */
package notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import app.notification.ShopMessagingService;
import backend.BackendStandIn;
import com.google.firebase.messaging.RemoteMessage;
import com.nineyi.brivanor.v3.BrivaNorFragmentV3;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private final BackendStandIn backend = new BackendStandIn().start();

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void aPushMessageBecomesANotificationThatOpensItsTarget() throws Exception {
        AppDriver driver = AppDriver.against(backend.getBaseUrl());
        ShopMessagingService service = Robolectric.buildService(ShopMessagingService.class).get();
        // Title and body arrive as data fields, and TargetType "member" chooses the screen the
        // notification opens.
        service.onMessageReceived(new RemoteMessage.Builder("shop")
            .addData("title", "Your points grew").addData("body", "Take them today").addData("TargetType", "member").build());

        List<Notification> posted = shadowOf(driver.app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("nineyi-notification", notification.getChannelId());
        assertEquals("Your points grew", shadowOf(notification).getContentTitle().toString());
        assertEquals("Take them today", shadowOf(notification).getContentText().toString());

        // The shadow PendingIntent keeps the intent it wraps, so the test can start it as a tap
        // would.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        driver.start(open);
        // Settles for up to 20 rounds until the fragment's class name appears in the screen
        // description.
        for (int i = 0; i < 20 && driver.describe().indexOf(BrivaNorFragmentV3.class.getSimpleName()) < 0; i++) driver.settle();
        assertTrue(driver.describe(), driver.describe().contains(BrivaNorFragmentV3.class.getSimpleName()));
    }
}
