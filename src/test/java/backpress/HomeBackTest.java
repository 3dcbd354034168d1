/*
 * Drives the main activity against a local backend and checks that two back presses on the shop
 * home leave the app. The first press only shows a warning toast. The backend starts once for the
 * class and stops after all its tests.
 */
package backpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.callbacks.SearchStrings;
import backend.BackendStandIn;
import com.nineyi.MainActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import tools.AppDriver;

/** Back on the shop home goes through the activity's back callback (addBackInvokedCallback). */
@RunWith(RobolectricTestRunner.class)
public class HomeBackTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() {
        backend = new BackendStandIn().start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void backTwiceOnTheHomeLeavesTheApp() throws Exception {
        AppDriver driver = AppDriver.against(backend.getBaseUrl());
        driver.start(driver.intentFor(MainActivity.class.getName()));
        driver.settle();
        MainActivity main = (MainActivity) driver.activity();
        // The start's popups: the shop's ad, then the notifications question.
        driver.click("Close");
        driver.click(main.getString(com.nineyi.R.string.post_notification_dialog_later));
        assertEquals(1, driver.windows().size());

        // The first back only shows the leaving-app toast and keeps the activity open. The second
        // back finishes it.
        driver.back();
        assertEquals(main.getString(SearchStrings.leaving_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        driver.back();
        assertTrue(main.isFinishing());
    }
}
