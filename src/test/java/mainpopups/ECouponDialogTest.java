/*
 * Checks the first-download coupon dialog on the main screen for a logged-out and a logged-in
 * member. The first shop's first coupon is marked as first-download once for the class on the
 * shared backend. Each test opens the main screen and dismisses the earlier popups before it looks
 * for the coupon dialog.
 */
package mainpopups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import backend.BackendStandIn;
import com.google.gson.JsonObject;
import com.nineyi.MainActivity;
import com.nineyi.module.login.LoginMainActivity;
import java.util.List;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tools.AppDriver;

/** The first-download e-coupon dialog, after the popup ad and the notification prompt. */
@RunWith(RobolectricTestRunner.class)
public class ECouponDialogTest {
    private static BackendStandIn backend;
    private AppDriver driver;

    @BeforeClass
    public static void startBackend() {
        backend = new BackendStandIn().start();
        // Marks the first coupon of the first shop, and because the backend is shared this holds
        // for both tests.
        JsonObject coupon = backend.getState().getAsJsonArray("shops").get(0).getAsJsonObject()
                .getAsJsonArray("coupons").get(0).getAsJsonObject();
        coupon.addProperty("firstDownload", true);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void pointAtBackend() {
        driver = AppDriver.against(backend.getBaseUrl());
    }

    /**
     * Close dismisses the popup ad and Later the notification prompt, in that order, leaving the
     * coupon dialog in front.
     */
    private void openMainPastTheOtherPopups() throws Exception {
        driver.start(driver.intentFor(MainActivity.class.getName()));
        driver.settle();
        driver.click("Close");
        driver.click("Later");
    }

    @Test
    public void loggedOutTheDialogAsksToLogInAndItsButtonOpensLogin() throws Exception {
        openMainPastTheOtherPopups();
        assertTrue(driver.texts().contains("Coupons for new members"));
        driver.click("Log in to get them");
        assertTrue(driver.activity() instanceof LoginMainActivity);
    }

    @Test
    public void loggedInTheCouponShowsOnce() throws Exception {
        // Setting this flag before the screen opens is what makes the app treat the member as
        // logged in.
        driver.app.getSharedPreferences("member", Context.MODE_PRIVATE).edit().putBoolean("logged_in", true).commit();
        openMainPastTheOtherPopups();
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.contains("Your first download coupon") && texts.contains("See my coupons"));
        // Only the ending is checked, so the amount may have any prefix, such as a currency sign.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith("100")));
        driver.click("Close");
        assertFalse(driver.texts().contains("Your first download coupon"));

        // After leaving the screen, a second driver built without a backend URL opens it again:
        // the dialog must not return, so its having been shown is remembered between launches.
        driver.back();
        AppDriver again = new AppDriver();
        again.start(again.intentFor(MainActivity.class.getName()));
        again.settle();
        again.click("Close");
        assertFalse(again.texts().contains("Your first download coupon"));
    }
}
