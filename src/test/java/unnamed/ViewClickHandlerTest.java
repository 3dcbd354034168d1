/*
 * Drives the member page to the employee referral popup against a seeded local backend. It checks
 * that the popup's OK closes it and hands the window's brightness back to the system setting. A
 * backend is started for each test and stopped after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.WindowManager;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.callbacks.IdRes2;
import backend.BackendStandIn;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tools.AppDriver;

/** The employee referral popup's OK goes through ViewClickHandler: it closes and gives the brightness back. */
@RunWith(RobolectricTestRunner.class)
public class ViewClickHandlerTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own backend and
     * freshly seeded state.
     */
    private final BackendStandIn backend = new BackendStandIn().start();

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theReferralPopupsOkClosesItWithTheSystemBrightness() throws Exception {
        // Seeding the member's referee code before launch gives the popup that referee's name and
        // code to show.
        backend.getState().getAsJsonObject("member").addProperty("refereeCode", "E1002");
        AppDriver driver = AppDriver.against(backend.getBaseUrl());
        // commit() writes synchronously, so the logged-in flag is saved before the activity
        // starts.
        driver.app.getSharedPreferences("member", Context.MODE_PRIVATE).edit().putBoolean("logged_in", true).commit();
        driver.start(driver.intentFor("shopapp://member"));
        // Settles at most 20 times, until the points row is shown; the loop itself never fails.
        for (int i = 0; i < 20 && !driver.texts().contains("Reward points"); i++) driver.settle();
        RecyclerView list = (RecyclerView) ((FragmentActivity) driver.activity()).getSupportFragmentManager()
            .findFragmentById(IdRes2.content_frame).getView();
        // A RecyclerView binds only the rows near the viewport, so the loop scrolls one position
        // at a time until the referral row's text appears.
        for (int position = 0; position < list.getAdapter().getItemCount() && !driver.texts().contains("Employee referral"); position++) {
            list.scrollToPosition(position);
            driver.settle();
        }
        driver.click("Employee referral");
        for (int i = 0; i < 20 && !driver.texts().contains("Ben Wu\n\nE1002"); i++) driver.settle();
        // Forces full brightness first, so the -1 seen after OK can only come from closing the
        // popup.
        WindowManager.LayoutParams attributes = driver.activity().getWindow().getAttributes();
        attributes.screenBrightness = 1f;
        driver.activity().getWindow().setAttributes(attributes);

        driver.click("OK");

        assertFalse(driver.texts().toString(), driver.texts().contains("Ben Wu\n\nE1002"));
        // -1 is WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE: the window follows the system
        // brightness again.
        assertEquals(-1f, driver.activity().getWindow().getAttributes().screenBrightness, 0f);
    }
}
