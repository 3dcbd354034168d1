/*
 * Checks coupon-code entry on the coupon list: an empty field, an unknown code, a valid code, and
 * a code whose coupon can't be used yet. Each test starts its own backend and writes the member's
 * logged-in flag before the list opens. Every step waits on a visible message, because the
 * requests finish off the main thread.
 */
package coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import backend.BackendStandIn;
import com.google.gson.JsonObject;
import com.nineyi.module.coupon.ui.detail.CouponDetailActivity;
import com.nineyi.ShopApplication;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class CouponKeyinTest {
    private BackendStandIn backend;
    private AppDriver driver;

    @Before
    public void startApp() throws Exception {
        backend = new BackendStandIn().start();
        driver = AppDriver.against(backend.getBaseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The requests run off the main thread: settles until the text shows. */
    private void waitFor(String text) throws Exception {
        for (int i = 0; i < 10 && !driver.texts().contains(text); i++) driver.settle();
        assertTrue(driver.texts().toString(), driver.texts().contains(text));
    }

    @Test
    public void codeCollectsTheCouponUnknownCodeFailsEmptyFieldAsks() throws Exception {
        driver.app.getSharedPreferences("member", Context.MODE_PRIVATE).edit().putBoolean("logged_in", true).commit();
        driver.start(driver.intentFor("https://shop.localhost/v2/official/coupon"));
        waitFor("Available");
        // The field's id is looked up at run time by its resource name, the same name the typing
        // calls pass, so that its hint can be checked.
        int input = driver.app.getResources().getIdentifier("ecoupon_keyin_input", "id", driver.app.getPackageName());
        assertEquals("Enter a coupon code", ((android.widget.EditText) driver.activity().findViewById(input)).getHint().toString());
        // Get with an empty field only asks for a code. After that an unknown code fails, and
        // SHOES10 collects the coupon.
        driver.click("Get");
        waitFor("Please enter a coupon code.");
        driver.type("ecoupon_keyin_input", "NOSUCH");
        driver.click("Get");
        waitFor("No coupon has this code.");
        driver.type("ecoupon_keyin_input", "SHOES10");
        driver.click("Get");
        waitFor("The coupon is collected.");
        // The list reloads: the shoes coupon, the only one available, is now taken.
        assertFalse(driver.texts().contains("Available"));
    }

    @Test
    public void aCouponNotYetUsableOpensItsDetailFromTheDialog() throws Exception {
        // The second coupon in the shop data gets an absolute use period that starts one day ahead
        // (86,400,000 ms). Collecting it by code therefore brings up a dialog instead of the plain
        // success message.
        JsonObject coupon = backend.getState().getAsJsonArray("shops").get(0).getAsJsonObject()
                .getAsJsonArray("coupons").get(1).getAsJsonObject();
        coupon.addProperty("useDurationType", "Absolute");
        coupon.addProperty("usingStart", System.currentTimeMillis() + 86_400_000L);
        driver.app.getSharedPreferences("member", Context.MODE_PRIVATE).edit().putBoolean("logged_in", true).commit();
        driver.start(driver.intentFor("https://shop.localhost/v2/official/coupon"));
        waitFor("Get");
        driver.type("ecoupon_keyin_input", "SHOES10");
        driver.click("Get");
        // Confirming the dialog must open that coupon's detail screen, which is checked by the
        // front activity's class.
        waitFor("OK");
        driver.click("OK");
        waitFor("10% off shoes");
        assertEquals(CouponDetailActivity.class, driver.activity().getClass());
    }
}
