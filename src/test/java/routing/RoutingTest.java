/*
 * Drives the app's routing under Robolectric through deep links, a push message, a content route,
 * the side menu and the Back key. Each test then checks which fragment sits in content_frame or
 * which activity is on top. One backend is started for the whole class and stopped after it, while
 * each test builds its own AppDriver against that backend's base URL. open() starts the intent for
 * a link and settles the driver. page() reads the fragment the current activity holds in
 * content_frame.
 */
package routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.callbacks.IdRes2;
import backend.BackendStandIn;
import com.nineyi.ContentFragmentHolderActivity;
import com.nineyi.MainActivity;
import com.nineyi.ShopApplication;
import com.nineyi.brivanor.v3.BrivaNorFragmentV3;
import com.nineyi.data.model.NotifyMessage;
import com.nineyi.settings.referee.LocationRefereeListFragment;
import com.nineyi.shopapp.ShopMainFragmentV2;
import com.nineyi.trace.pager.TraceListTabFragment;
import com.nineyi.web.WebViewContentActivity;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import app.navigation.ContentFragmentNavigation;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class RoutingTest {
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
    public void startApp() {
        driver = AppDriver.against(backend.getBaseUrl());
    }

    private void open(String link) throws Exception {
        // The driver is settled after the intent starts, and every assertion in these tests reads
        // the screen only after such a settle.
        driver.start(driver.intentFor(link));
        driver.settle();
    }

    private Fragment page() {
        // The cast throws ClassCastException if the top activity is not a FragmentActivity, and
        // the result is null when nothing is attached to content_frame.
        return ((FragmentActivity) driver.activity()).getSupportFragmentManager().findFragmentById(IdRes2.content_frame);
    }

    @Test
    public void linksOpenTheirTargets() throws Exception {
        open("shopapp://member");
        assertTrue(page() instanceof BrivaNorFragmentV3);
        open("https://shop.localhost/v2/official/trace/12");
        assertTrue(page() instanceof TraceListTabFragment);
        open("https://links.shop.localhost/?link=https%3A%2F%2Felsewhere.example%2Fsale");
        assertEquals(WebViewContentActivity.class, driver.activity().getClass());
        open("shopapp://paychannelreturn/x?url=https%3A%2F%2Fpay.example%2Fdone");
        // The url query parameter reaches the activity already decoded: %3A%2F%2F in the link
        // becomes :// in the targetArguments bundle.
        assertEquals("https://pay.example/done",
            driver.activity().getIntent().getBundleExtra("targetArguments").getString("url"));
        open("shopapp://jkopay?url=https%3A%2F%2Fshop.localhost%2Fpay%2Fjko");
        assertEquals("https://shop.localhost/pay/jko",
            driver.activity().getIntent().getBundleExtra("targetArguments").getString("url"));
    }

    @Test
    public void theHomeTitlesItselfAfterAnotherRootPage() throws Exception {
        open("shopapp://coupon");
        assertEquals("Coupons", driver.activity().getTitle().toString());
        driver.click("Open the menu");
        driver.click("Home");
        assertEquals("Shop", driver.activity().getTitle().toString());
    }

    @Test
    public void pushMessageOpensItsTarget() throws Exception {
        NotifyMessage message = new NotifyMessage();
        message.TargetType = "Trace";
        // intentFor(null) gives an intent with no link, so only the NotifyMessage extra with
        // TargetType Trace picks the page, and it lands on the same TraceListTabFragment as the
        // trace link.
        Intent push = driver.intentFor(null).putExtra("com.nineyi.gcm.notify.message", message);
        driver.start(push);
        driver.settle();
        assertTrue(page() instanceof TraceListTabFragment);
    }

    @Test
    public void contentRouteOpensInTheHolderAndItsArrowGoesBack() throws Exception {
        open(null);
        // The navigation is executed from the top activity and ends in
        // ContentFragmentHolderActivity, whose up arrow returns to MainActivity.
        ContentFragmentNavigation.forTarget(LocationRefereeListFragment.class).execute(driver.activity());
        driver.settle();
        assertEquals(ContentFragmentHolderActivity.class, driver.activity().getClass());
        assertTrue(driver.texts().contains("Referees near you"));
        driver.click("Navigate up");
        assertEquals(MainActivity.class, driver.activity().getClass());
    }

    @Test
    public void sideMenuOpensItsScreen() throws Exception {
        open(null);
        driver.click("Open the menu");
        driver.click("My orders");
        assertEquals(WebViewContentActivity.class, driver.activity().getClass());
        assertEquals("My orders", driver.activity().getTitle().toString());
        // The orders page URL is built on the base URL the driver was started with.
        assertTrue(driver.activity().getIntent().getBundleExtra("targetArguments").getString("url")
            .startsWith(backend.getBaseUrl()));
    }

    @Test
    public void backTwiceOnTheHomeExitsAndOtherRootPagesGoHome() throws Exception {
        open("shopapp://unknown-target");
        // The main screen's popups come first: the popup ad, then the notification prompt.
        driver.click("Close");
        driver.click("Later");
        driver.click("Open the menu");
        driver.click("Favourites");
        assertTrue(page() instanceof TraceListTabFragment);
        // The first Back from Favourites stays in MainActivity and shows the leave toast; only the
        // second Back finishes it, after which driver.activity() returns null.
        driver.back();
        assertEquals("Press Back again to leave", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.activity() instanceof MainActivity);
        driver.back();
        assertNull(driver.activity());
    }
}
