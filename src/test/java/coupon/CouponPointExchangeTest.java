/*
 * Checks exchanging a coupon for loyalty points and refunding them, from the points page and from
 * a coupon's detail. Each test starts its own backend with the member marked as logged in. Waits
 * allow up to twenty settles. The points balance shown after each step is what shows that the
 * exchange or refund took effect.
 */
package coupon;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import backend.BackendStandIn;
import com.google.gson.JsonObject;
import com.nineyi.module.coupon.ui.detail.CouponDetailActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class CouponPointExchangeTest {
    private BackendStandIn backend;
    private AppDriver driver;

    @Before
    public void startApp() throws Exception {
        backend = new BackendStandIn().start();
        driver = AppDriver.against(backend.getBaseUrl());
        driver.app.getSharedPreferences("member", Context.MODE_PRIVATE).edit().putBoolean("logged_in", true).commit();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private void waitFor(String text) throws Exception {
        for (int i = 0; i < 20 && !driver.texts().contains(text); i++) driver.settle();
        assertTrue(text + " not in " + driver.texts(), driver.texts().contains(text));
    }

    @Test
    public void pointsPageExchangesACouponForPointsAndRefundsThem() throws Exception {
        // The app's own scheme link opens the points page. From there the exchange list, and then
        // the 50-point coupon's detail, are reached.
        driver.start(driver.intentFor("shopapp://loyaltypoint"));
        waitFor("Exchange for coupons");
        driver.click("Exchange for coupons");
        waitFor("Free tea for points");
        assertTrue(driver.texts().contains("50 points"));
        driver.click("Free tea for points");
        // The balance starts at 350. Exchanging takes 50, leaving 300, and offers a refund.
        // Refunding restores 350 and brings the exchange button back.
        waitFor("Your points: 350");
        driver.click("Exchange for 50 points");
        waitFor("Refund 50 points");
        assertTrue(driver.texts().toString(), driver.texts().contains("Your points: 300"));
        driver.click("Refund 50 points");
        waitFor("Exchange for 50 points");
        assertTrue(driver.texts().contains("Your points: 350"));
    }

    @Test
    public void withTheRefundSwitchOffAnExchangedCouponOffersNoRefund() throws Exception {
        JsonObject loyalty = backend.getState().getAsJsonObject("member").getAsJsonObject("loyalty");
        // With the member's refundExchangePoint switch off, exchanging coupon 104 still takes the
        // balance from 350 to 300. Afterwards the detail shows neither a refund button nor the
        // exchange button.
        loyalty.addProperty("refundExchangePoint", false);
        driver.start(CouponDetailActivity.intent(driver.app, 104L, 0L));
        waitFor("Exchange for 50 points");
        driver.click("Exchange for 50 points");
        waitFor("Your points: 300");
        assertFalse(driver.texts().contains("Refund 50 points"));
        assertFalse(driver.texts().contains("Exchange for 50 points"));
    }
}
