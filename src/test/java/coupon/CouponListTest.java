/*
 * Checks the coupon list: each coupon's member status, reloads, taking a coupon, the given-coupons
 * line, and the return to the list after logging in from it. Each test starts its own backend. The
 * list is opened through the app's coupon link after the member's logged-in flag is written.
 * Backend state is edited between steps, and the list is reloaded to show the change. The last
 * test calls a result callback on the main activity directly, to check which coupon results are
 * kept in the shared pending-result holder.
 */
package coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.ArrayList;
import java.util.List;
import backend.BackendStandIn;
import com.google.gson.JsonObject;
import com.nineyi.ShopApplication;
import couponlist.CouponListRefreshAction;
import com.nineyi.module.coupon.ui.list.CouponListScreen;
import androidx.fragment.app.FragmentActivity;
import app.callbacks.IdRes2;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class CouponListTest {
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

    /**
     * Commits the flag before starting, so the list loads with the chosen login state. It then
     * waits for a coupon title that shows whether or not the member is logged in.
     */
    private void openCoupons(boolean loggedIn) throws Exception {
        driver.app.getSharedPreferences("member", Context.MODE_PRIVATE).edit().putBoolean("logged_in", loggedIn).commit();
        driver.start(driver.intentFor("https://shop.localhost/v2/official/coupon"));
        waitFor("100 off orders over 1000");
    }

    /** The requests run off the main thread: settles until the text shows. */
    private void waitFor(String text) throws Exception {
        for (int i = 0; i < 10 && !driver.texts().contains(text); i++) driver.settle();
        assertTrue(driver.texts().toString(), driver.texts().contains(text));
    }

    @Test
    public void listShowsCouponsWithTheMemberStatusAndReloads() throws Exception {
        openCoupons(true);
        // With the member logged in, rows show three different statuses: Taken, Available and All
        // taken.
        assertTrue(driver.texts().contains("Taken"));
        assertTrue(driver.texts().contains("Available"));
        assertTrue(driver.texts().contains("All taken"));
        // Marking the member's first coupon used changes only backend state. The screen shows the
        // change only after the refresh action runs against the fragment found in the activity's
        // content frame.
        backend.getState().getAsJsonObject("member").getAsJsonArray("coupons").get(0).getAsJsonObject().addProperty("used", true);
        CouponListScreen screen = (CouponListScreen) ((FragmentActivity) driver.activity()).getSupportFragmentManager().findFragmentById(IdRes2.content_frame);
        new CouponListRefreshAction(screen).invoke();
        waitFor("Used");
        assertFalse(driver.texts().contains("Taken"));
    }

    @Test
    public void theGivenCouponsLineReloadsTheListWhileTheCouponCenterIsOn() throws Exception {
        openCoupons(true);
        waitFor("Coupons given to you: 1 (tap to reload)");
        JsonObject member = backend.getState().getAsJsonObject("member");
        member.getAsJsonArray("coupons").get(0).getAsJsonObject().addProperty("used", true);
        // A held coupon 103 is appended to the member's coupons, and the first one is marked used.
        // After the tap the count goes from 1 to 2, and a Used row appears.
        JsonObject given = new JsonObject();
        given.addProperty("couponId", 103L);
        given.addProperty("code", "C103-0009");
        given.addProperty("used", false);
        given.addProperty("takenAt", 1710000000000L);
        given.addProperty("transferredFrom", "Cai Wu");
        member.getAsJsonArray("coupons").add(given);
        driver.click("Coupons given to you: 1 (tap to reload)");
        waitFor("Coupons given to you: 2 (tap to reload)");
        waitFor("Used");

        // With the shop's newCouponCenter switch off, the list is reopened. The five settles give
        // a given-coupons line time to appear before the check that none does.
        backend.getState().getAsJsonArray("shops").get(0).getAsJsonObject().addProperty("newCouponCenter", false);
        openCoupons(true);
        for (int i = 0; i < 5; i++) driver.settle();
        assertTrue(driver.texts().stream().noneMatch(t -> t.startsWith("Coupons given")));
    }

    @Test
    public void takingACouponShowsItsCodeAndLoggedOutAsksToLogIn() throws Exception {
        openCoupons(false);
        // While logged out, Take only shows the log-in message.
        driver.click("Take");
        assertTrue(driver.texts().contains("Log in to take this coupon."));
        openCoupons(true);
        // While logged in, Take shows the new code and adds coupon 102 as the member's second held
        // coupon, so no row stays Available.
        driver.click("Take");
        waitFor("C102-0001");
        assertFalse(driver.texts().contains("Available"));
        JsonObject taken = backend.getState().getAsJsonObject("member").getAsJsonArray("coupons").get(1).getAsJsonObject();
        assertTrue(taken.get("couponId").getAsLong() == 102L);
        // A reload keeps the code; the taken row's detail uses it in store.
        driver.click("Coupons given to you: 1 (tap to reload)");
        for (int i = 0; i < 5; i++) driver.settle();
        waitFor("C102-0001");
        // The taken row's detail must use the held code in store rather than report the coupon as
        // not found.
        driver.click("10% off shoes");
        waitFor("Use in store");
        driver.click("Use in store");
        waitFor("C102-0001");
        assertFalse(driver.texts().contains("This coupon can't be found."));
    }

    /** Take while logged out, then login: the list is back on the one main screen, and no error is left unhandled. */
    @Test
    public void loginFromTheListReturnsToItOnTheSameMainScreen() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        // Errors that RxJava can't deliver are collected in this list. The handler is reset before
        // the final assertion, so a failing assertion still leaves the global handler restored for
        // later tests.
        RxJavaPlugins.setErrorHandler(errors::add);
        openCoupons(false);
        Activity main = driver.activity();
        driver.click("Take");
        // OK on the log-in prompt leads to login. After logging in, the same main activity
        // instance must show the coupon list in its content frame.
        driver.click("OK");
        driver.logIn("0912345678", "amy12345");
        waitFor("100 off orders over 1000");
        assertSame(main, driver.activity());
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentById(IdRes2.content_frame) instanceof CouponListScreen);
        RxJavaPlugins.reset();
        assertEquals(List.of(), errors);
    }

    @Test
    public void theCouponFlowKeepsAResultButNotACancel() throws Exception {
        // Only the main activity is started here. Its coupon flow and the pending-result holder
        // are checked without going through the coupon screens.
        driver.start(driver.intentFor(com.nineyi.MainActivity.class.getName()));
        driver.settle();
        com.nineyi.MainActivity main = (com.nineyi.MainActivity) driver.activity();
        androidx.camera.camera2.internal.compat.workaround.FragmentCallbackAdapter callback =
            new androidx.camera.camera2.internal.compat.workaround.FragmentCallbackAdapter(main);
        // The holder is a process-wide object, so it is cleared first; otherwise a value left by
        // another test could make the null check meaningless.
        com.nineyi.PendingResultHolder.INSTANCE.setCouponResult(null);
        // A cancel still marks the flow as having received a result and as completed, but it
        // stores nothing in the holder.
        callback.handleResult(coupon.CouponApiClient.Cancelled.INSTANCE);
        assertTrue(main.getCouponFlow().getResultReceived() && main.getCouponFlow().getCompleted());
        assertTrue(com.nineyi.PendingResultHolder.INSTANCE.getCouponResult() == null);

        // A real result is kept as the same instance, and the holder's pending type becomes
        // Coupon.
        coupon.CouponApiClient result = new coupon.CouponApiClient("taken", null);
        callback.handleResult(result);
        assertTrue(com.nineyi.PendingResultHolder.INSTANCE.getCouponResult() == result);
        assertTrue(com.nineyi.PendingResultHolder.INSTANCE.getPendingType() == com.nineyi.PendingResultHolder.Type.Coupon);
    }
}
