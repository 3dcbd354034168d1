package mainnotice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import backend.BackendStandIn;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.JsonObject;
import com.nineyi.MainActivity;
import com.nineyi.ShopApplication;
import com.nineyi.base.router.LoginInterceptor;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import prefs.PrefsProvider;
import prefs.PrefsType;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class MainNoticesTest {
    /**
     * Started once for the class and shared by every test, so any change a test makes to its state
     * carries into later tests unless the setup undoes it.
     */
    private static BackendStandIn backend;
    private AppDriver driver;
    private JsonObject shop;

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
        // Resets the shared shop before each test: the announcement and update are removed and the
        // app is switched on, so only what a test adds itself is in play.
        shop = backend.getState().getAsJsonArray("shops").get(0).getAsJsonObject();
        shop.remove("announcement");
        shop.remove("update");
        shop.addProperty("appEnabled", true);
        useApi(backend.getBaseUrl());
    }

    /**
     * Replaces the driver, so it must run before the activity is started for the new base URL to
     * take effect.
     */
    private void useApi(String baseUrl) {
        driver = AppDriver.against(baseUrl);
    }

    /**
     * Stores the notice on the shop as an object with a code and a message, replacing any
     * announcement already there.
     */
    private void announce(int code, String message) {
        JsonObject notice = new JsonObject();
        notice.addProperty("code", code);
        notice.addProperty("message", message);
        shop.add("announcement", notice);
    }

    private MainActivity openMain() throws Exception {
        driver.start(driver.intentFor(MainActivity.class.getName()));
        driver.settle();
        return (MainActivity) driver.activity();
    }

    @Test
    public void closeAppAnnouncementFinishesOnOk() throws Exception {
        announce(105, "We are closed today");
        // No target is named here, yet the test still expects a MainActivity to be in front once
        // the driver settles.
        driver.start(driver.intentFor(null));
        driver.settle();
        MainActivity main = (MainActivity) driver.activity();
        assertTrue(driver.texts().contains("We are closed today"));
        driver.click("OK");
        // With code 105 the OK button closes the activity, unlike code 201 in the next test, where
        // the shop stays open.
        assertTrue(main.isFinishing());
    }

    @Test
    public void plainAnnouncementLeavesTheShopOpen() throws Exception {
        announce(201, "New arrivals on Friday");
        MainActivity main = openMain();
        assertTrue(driver.texts().contains("Announcement"));
        // The popup ad must not show while the announcement is up, and it appears only after OK,
        // so the notices come one after the other.
        assertFalse(driver.texts().contains("Weekend Sale"));
        driver.click("OK");
        assertFalse(main.isFinishing());
        assertTrue(driver.texts().contains("Weekend Sale"));
    }

    @Test
    public void switchedOffAppClosesOnOk() throws Exception {
        shop.addProperty("appEnabled", false);
        MainActivity main = openMain();
        assertTrue(driver.texts().contains("The app is closed"));
        driver.click("OK");
        assertTrue(main.isFinishing());
    }

    @Test
    public void updateMessageStartsTheFlexibleUpdate() throws Exception {
        // Code 101 with an empty message goes with an update object, and the update's own message
        // is the text shown.
        announce(101, "");
        JsonObject update = new JsonObject();
        update.addProperty("message", "Version 2 is out");
        update.addProperty("flag", false);
        shop.add("update", update);
        MainActivity main = openMain();
        assertTrue(driver.texts().contains("Version 2 is out"));
        // The update info is set after the screen opens but before the click, so the Update button
        // finds a flexible update available.
        main.appUpdateManager.setUpdateInfo(new AppUpdateInfo(UpdateAvailability.UPDATE_AVAILABLE,
                Collections.singleton(AppUpdateType.FLEXIBLE)));
        driver.click("Update");
        assertEquals(List.of(AppUpdateType.FLEXIBLE), main.appUpdateManager.getStartedFlows());
    }

    @Test
    public void failedRequestShowsTheDataErrorSnackbar() throws Exception {
        // Asks the system for a free port and releases it when the socket closes, so nothing is
        // expected to listen there and requests to it fail.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        useApi("http://localhost:" + port + "/");
        openMain();
        assertTrue(driver.texts().contains("Data error, please try again later."));
    }

    @Test
    public void sessionEndedByTheServerLogsTheMemberOutOnOk() throws Exception {
        MockWebServer ended = new MockWebServer();
        ended.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request gets status 401, and its reason phrase is the text the dialog is
                // expected to show.
                return new MockResponse().setStatus("HTTP/1.1 401 session ended, should be logout");
            }
        });
        ended.start();
        useApi(ended.url("/").toString());
        // Seeds a logged-in member, an auth cookie and a member email, so the logout has something
        // to clear.
        driver.app.getSharedPreferences("member", Context.MODE_PRIVATE).edit().putBoolean("logged_in", true).commit();
        PrefsProvider.get(driver.app, PrefsType.CookieStore).edit().putString("com.nineyi.cookie.auth", "A1").commit();
        PrefsProvider.get(driver.app, PrefsType.BrivaNor).edit().putString("com.login.member.email", "amy@example.com").commit();
        openMain();
        assertTrue(driver.texts().contains("session ended, should be logout"));
        driver.click("OK");
        assertFalse(LoginInterceptor.INSTANCE.isLoggedIn(driver.app));
        // The session and the member zone's data go as with the member zone's own logout.
        assertTrue(PrefsProvider.get(driver.app, PrefsType.CookieStore).getAll().isEmpty());
        assertTrue(PrefsProvider.get(driver.app, PrefsType.BrivaNor).getAll().isEmpty());
        ended.shutdown();
    }
}
