/*
 * Checks the coupon detail screen: its rules, products, stores and the use-in-store flow. Each
 * test gets a fresh backend and a member marked as logged in. The detail is reached either from
 * the coupon list or by building the activity's intent from a coupon id and a second number. Some
 * tests edit the backend's coupon data before starting, to cover point-exchange coupons and store
 * ids that match no listed store.
 */
package coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import backend.BackendStandIn;
import com.nineyi.module.coupon.ui.detail.CouponDetailActivity;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class CouponDetailTest {
    private BackendStandIn backend;
    private AppDriver driver;

    @Before
    public void startApp() throws Exception {
        backend = new BackendStandIn().start();
        driver = AppDriver.against(backend.getBaseUrl());
        // commit writes the flag synchronously, so it is already set when the app starts reading
        // preferences.
        driver.app.getSharedPreferences("member", Context.MODE_PRIVATE).edit().putBoolean("logged_in", true).commit();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Settles up to ten times until the text appears, then asserts that it is there. On failure
     * the message lists every visible text.
     */
    private void waitFor(String text) throws Exception {
        for (int i = 0; i < 10 && !driver.texts().contains(text); i++) driver.settle();
        assertTrue(driver.texts().toString(), driver.texts().contains(text));
    }

    @Test
    public void detailFromTheListShowsTheCouponItsProductsAndStores() throws Exception {
        driver.start(driver.intentFor("https://shop.localhost/v2/official/coupon"));
        waitFor("10% off shoes");
        driver.click("100 off orders over 1000");
        waitFor("Rules");
        List<String> texts = driver.texts();
        assertTrue(texts.contains("One coupon per order. Not valid with other offers."));
        // One store is listed and another is not, so the detail shows only part of the shop's
        // stores.
        assertTrue(texts.contains("Riverside Tea House, 12 River Road"));
        assertFalse(texts.contains("Harbour Goods, 88 Harbour Way"));
        assertTrue(texts.contains("Oolong Tea"));
        assertTrue(texts.contains("Categories: drinks"));
        assertTrue(texts.contains("Use in store"));
    }

    @Test
    public void aPointExchangeCouponShowsTheNoticeAndNoUse() throws Exception {
        // Giving the second coupon an exchangePoint of 50 makes the detail show the points notice.
        // It then shows no use button and no minimum-order rule text.
        backend.getState().getAsJsonArray("shops").get(0).getAsJsonObject().getAsJsonArray("coupons").get(1).getAsJsonObject().addProperty("exchangePoint", 50);
        driver.start(CouponDetailActivity.intent(driver.app, 102L, 0L));
        waitFor("Notice");
        assertTrue(driver.texts().contains("This coupon is exchanged for points. Points are not returned once exchanged."));
        assertFalse(driver.texts().contains("Use in store"));
        assertTrue(driver.texts().stream().noneMatch(t -> t.contains(" off orders over ")));
    }

    @Test
    public void usingShowsTheCodeOnceThenTheUsedMessage() throws Exception {
        driver.start(CouponDetailActivity.intent(driver.app, 101L, 1L));
        waitFor("Use in store");
        driver.click("Use in store");
        // Using the coupon shows its code and a verification line naming the store. It also marks
        // the member's first held coupon as used in the backend state.
        waitFor("C101-0001");
        assertTrue(driver.texts().stream().anyMatch(t -> t.startsWith("Verified ") && t.endsWith(" at Riverside Tea House")));
        assertTrue(backend.getState().getAsJsonObject("member").getAsJsonArray("coupons").get(0).getAsJsonObject().get("used").getAsBoolean());
        // A second use of the same coupon shows the used-or-expired message, and the code is no
        // longer shown.
        driver.click("Use in store");
        waitFor("This coupon is already used or past its use period.");
        assertFalse(driver.texts().contains("C101-0001"));
    }

    @Test
    public void usingACouponNotHeldShowsItCantBeFound() throws Exception {
        // Using coupon 102, built with a zero second number, ends in the not-found message.
        driver.start(CouponDetailActivity.intent(driver.app, 102L, 0L));
        waitFor("Use in store");
        driver.click("Use in store");
        waitFor("This coupon can't be found.");
    }

    @Test
    public void aCouponWhoseStoresAreGoneShowsNoStores() throws Exception {
        // Store id 999 replaces the first coupon's store list. The test expects neither the stores
        // header nor the previously shown store to appear.
        com.google.gson.JsonArray none = new com.google.gson.JsonArray();
        none.add(999);
        backend.getState().getAsJsonArray("shops").get(0).getAsJsonObject().getAsJsonArray("coupons").get(0).getAsJsonObject().add("storeIds", none);
        driver.start(CouponDetailActivity.intent(driver.app, 101L, 1L));
        waitFor("Rules");
        assertFalse(driver.texts().contains("Stores where it can be used"));
        assertFalse(driver.texts().contains("Riverside Tea House, 12 River Road"));
    }
}
