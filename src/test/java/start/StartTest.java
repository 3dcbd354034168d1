/*
 * Tests the launch path from the launcher activity. It should reach MainActivity, or stay on
 * WelcomePageActivity with a network, closed-shop or device-check message. One backend serves the
 * class. Before each test the shop's closedMessage is cleared and a new AppDriver is built against
 * the backend. useApi can rebuild the driver against another URL. launch starts the launcher
 * intent and settles, so each assertion sees the screen the launch ends on.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.provider.Settings;
import android.view.View;
import backend.BackendStandIn;
import com.google.gson.JsonObject;
import com.nineyi.MainActivity;
import com.nineyi.R;
import com.nineyi.ShopApplication;
import com.nineyi.WelcomePageActivity;
import java.net.ServerSocket;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static BackendStandIn backend;
    private AppDriver driver;

    @BeforeClass
    public static void startBackend() {
        backend = new BackendStandIn().start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void pointAtBackend() {
        useApi(backend.getBaseUrl());
        backend.getState().getAsJsonArray("shops").get(0).getAsJsonObject().addProperty("closedMessage", "");
    }

    /**
     * Replaces the driver; against also sets api.base.url and calls onCreate again, so the app
     * runs its setup with the new URL.
     */
    private void useApi(String baseUrl) {
        driver = AppDriver.against(baseUrl);
    }

    private void launch() throws Exception {
        driver.start(driver.intentFor(null));
        driver.settle();
    }

    @Test
    public void launcherOpensTheShopAfterTheInit() throws Exception {
        launch();
        assertEquals(MainActivity.class, driver.activity().getClass());
    }

    @Test
    public void closedPortShowsTheErrorDialogAndRetryHidesTheOfflineNotice() throws Exception {
        int port;
        // Binding port 0 lets the OS pick a free port; closing the socket leaves nothing listening
        // there, so calls to it fail to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        useApi("http://localhost:" + port + "/");
        launch();
        WelcomePageActivity welcome = (WelcomePageActivity) driver.activity();
        String message = welcome.getString(R.string.network_error_message);
        assertTrue(driver.texts().contains(message));
        assertEquals(View.VISIBLE, welcome.offlineView.offlineLayout.getVisibility());
        // The new driver's stack is empty, but windows() reads every root from the window manager,
        // so the old welcome screen's Retry is still found. The MainActivity it starts is taken
        // into the new driver's stack by settle.
        useApi(backend.getBaseUrl());
        driver.click(welcome.getString(R.string.retry));
        assertEquals(View.GONE, welcome.offlineView.offlineLayout.getVisibility());
        assertEquals(MainActivity.class, driver.activity().getClass());
    }

    @Test
    public void serverReturnCodeShowsItsOwnMessage() throws Exception {
        JsonObject shop = backend.getState().getAsJsonArray("shops").get(0).getAsJsonObject();
        // A non-empty closedMessage must keep the app on the welcome screen, showing that text.
        shop.addProperty("closedMessage", "Closed for stocktaking");
        launch();
        assertTrue(driver.texts().contains("Closed for stocktaking"));
        assertEquals(WelcomePageActivity.class, driver.activity().getClass());
    }

    @Test
    public void rootedOrDebuggableDeviceStopsTheLaunch() throws Exception {
        // The "test-keys" build tag and ADB enabled each raise an alert, so both messages must
        // show.
        ShadowBuild.setTags("test-keys");
        Settings.Global.putInt(driver.app.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        launch();
        WelcomePageActivity welcome = (WelcomePageActivity) driver.activity();
        assertTrue(driver.texts().contains(welcome.getString(R.string.alert_root_error_message)));
        assertTrue(driver.texts().contains(welcome.getString(R.string.alert_usb_debugging_error_message)));
        // Back leaves the alert and the activity in place; only OK finishes the welcome screen.
        driver.back();
        assertFalse(welcome.isFinishing());
        driver.click(welcome.getString(R.string.ok));
        assertTrue(welcome.isFinishing());
    }
}
