/*
 * Checks entries in the member zone for a member marked as logged in: reward points open the
 * reward list, logout asks first and then clears the flag, and a locked password shows its
 * message. Each test opens the zone by deep link and waits for the reward points entry. The logout
 * and password tests scroll to the end of the list first, since their entries sit at the bottom.
 */
package memberzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.callbacks.IdRes2;
import backend.BackendStandIn;
import com.nineyi.ContentFragmentHolderActivity;
import com.nineyi.ShopApplication;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import prefs.PrefsProvider;
import prefs.PrefsType;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class MemberZoneEntriesTest {
    /**
     * A new backend per test, stopped after each.
     */
    private final BackendStandIn backend = new BackendStandIn().start();
    private AppDriver driver;

    @Before
    public void startApp() throws Exception {
        driver = AppDriver.against(backend.getBaseUrl());
        // The flag is set before any screen opens, so the zone loads as for a logged-in member.
        driver.app.getSharedPreferences("member", Context.MODE_PRIVATE).edit().putBoolean("logged_in", true).commit();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private void openMemberZone() throws Exception {
        driver.start(driver.intentFor("shopapp://member"));
        // Settles up to 20 times until the reward points entry shows, the sign that the zone has
        // loaded.
        for (int i = 0; i < 20 && !driver.texts().contains("Reward points"); i++) driver.settle();
    }

    /** Scrolls the member zone list to its last entries. */
    private void scrollDown() throws Exception {
        // The fragment in the content frame has the list as its root view, so the view is cast
        // straight to a RecyclerView.
        RecyclerView list = (RecyclerView) ((FragmentActivity) driver.activity()).getSupportFragmentManager()
            .findFragmentById(IdRes2.content_frame).getView();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        driver.settle();
    }

    @Test
    public void rewardPointsOpenTheRewardList() throws Exception {
        openMemberZone();
        driver.click("Reward points");
        // Waits for the last reward to load before checking which activity holds the list.
        for (int i = 0; i < 20 && !driver.texts().contains("Tea cup: 300 points"); i++) driver.settle();
        assertEquals(ContentFragmentHolderActivity.class, driver.activity().getClass());
        // Takes every text from the first reward to the end, so the check fails if a reward is
        // missing, out of order or followed by more text.
        assertEquals("[Tea sample pack: 50 points, Tea cup: 300 points]",
            driver.texts().subList(driver.texts().indexOf("Tea sample pack: 50 points"), driver.texts().size()).toString());
    }

    @Test
    public void logoutAsksFirstThenClearsTheMember() throws Exception {
        openMemberZone();
        scrollDown();
        driver.click("Log out");
        assertTrue(driver.texts().toString(), driver.texts().contains("Log out now?"));
        driver.click("OK");
        assertTrue(!driver.app.getSharedPreferences("member", Context.MODE_PRIVATE).getBoolean("logged_in", false));
    }

    @Test
    public void aLockedPasswordShowsTheLockedMessage() throws Exception {
        // A Line member type with the password locked flag set leads Change password to the locked
        // message instead of the form.
        PrefsProvider.get(driver.app, PrefsType.BrivaNor).edit().putString("com.login.member.typedef", "Line")
            .putBoolean("com.login.member.password.locked", true).commit();
        openMemberZone();
        scrollDown();
        driver.click("Change password");
        assertTrue(driver.texts().toString(), driver.texts().contains("This account's password is locked"));
    }
}
