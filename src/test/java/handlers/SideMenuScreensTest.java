/*
 * Opens MainActivity against the backend and, in @Before, opens the side menu. From there it tests
 * two screens: the birthday field in the member settings, and the store map. Every test runs on
 * the 400 by 1400 dp screen set by @Config.
 */
package handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import backend.BackendStandIn;
import com.google.android.gms.maps.model.Marker;
import com.nineyi.o2oshop.dotNet.CustomMapFragment;
import java.util.Calendar;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import tools.AppDriver;

/** The member settings and the store map, opened from the side menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class SideMenuScreensTest {
    private final BackendStandIn backend = new BackendStandIn().start();
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = AppDriver.against(backend.getBaseUrl());
        driver.start(driver.intentFor("com.nineyi.MainActivity"));
        driver.settle();
        driver.click("Open the menu");
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void memberSettingsWriteTheBirthdayPicked() throws Exception {
        driver.click("Member settings");
        EditText birthday = driver.activity().findViewById(com.nineyi.R.id.brivanor_setting_birthday);
        // Tapping the field opens a date picker; pressing OK without a change accepts the
        // preselected date, which the assertion expects to be today.
        birthday.performClick();
        driver.settle();
        driver.click("OK");
        Calendar today = Calendar.getInstance();
        // Builds the expected text as year/month/day with zero padding, adding one to the month
        // because Calendar.MONTH counts from zero: an index of 2 becomes "03".
        assertEquals(String.format(Locale.US, "%04d/%02d/%02d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
            today.get(Calendar.DAY_OF_MONTH)), birthday.getText().toString());
    }

    @Test
    public void theStoreMapHidesTheNavigateImageWhenTheInfoWindowCloses() throws Exception {
        driver.click("Store map");
        assertTrue(driver.texts().toString(), driver.texts().contains("Navigate"));
        // Finds the map fragment by its type among the activity's fragments, then closes the info
        // window of the marker titled "Riverside Tea House" through that fragment's map.
        for (Fragment f : ((FragmentActivity) driver.activity()).getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomMapFragment) ((CustomMapFragment) f).getMap().closeInfoWindow(new Marker("Riverside Tea House"));
        }
        driver.settle();
        // Once the info window is closed, "Navigate" must no longer be on screen.
        assertFalse(driver.texts().contains("Navigate"));
    }
}
