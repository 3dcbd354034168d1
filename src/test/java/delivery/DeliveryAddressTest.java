/*
 * Checks the home-delivery address screen, which is opened from the main menu. It covers saved
 * addresses, address history, the current location, the store-list popup and confirming. Each test
 * runs with a tall screen qualifier and its own backend, and some write app preferences before
 * opening the screen. Helpers search every window's view tree for a view by type and text, and
 * read the address field directly.
 */
package delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.BackendStandIn;
import com.nineyi.views.OptionsCheckGroup;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class DeliveryAddressTest {
    private BackendStandIn backend;
    private AppDriver driver;

    @Before
    public void start() {
        backend = new BackendStandIn().start();
        driver = AppDriver.against(backend.getBaseUrl());
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Starts the main activity by class name, then reaches the delivery screen through the menu.
     */
    private void openDelivery() throws Exception {
        driver.start(driver.intentFor("com.nineyi.MainActivity"));
        driver.settle();
        driver.click("Open the menu");
        driver.click("Home delivery");
    }

    /**
     * Writes one preference with commit. Integer values are stored as ints, and any other value is
     * cast to String.
     */
    private void prefs(String key, Object value) {
        android.content.SharedPreferences.Editor e = driver.app.getSharedPreferences("com.nineyi.px", Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) e.putInt(key, (Integer) value); else e.putString(key, (String) value);
        e.commit();
    }

    /**
     * Searches depth first and returns the first view of the given type whose text equals the
     * given text. When text is null, the first view of that type matches. A view that isn't a
     * TextView can match only when text is null, and null is returned when nothing matches.
     */
    private <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || (v instanceof TextView && text.contentEquals(((TextView) v).getText())))) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Searches each window root in order, so views in dialogs and popups are found as well as the
     * activity's own.
     */
    private <T extends View> T find(Class<T> type, String text) {
        for (View root : driver.windows()) {
            T found = find(root, type, text);
            if (found != null) return found;
        }
        return null;
    }

    private String field() {
        return ((TextView) driver.activity().findViewById(com.nineyi.R.id.retail_store_address_edit)).getText().toString();
    }

    @Test
    public void pickingASavedAddressFillsTheFieldAndSwitchesTheStore() throws Exception {
        openDelivery();
        // Choosing a saved address puts it in the field and switches the shown store to the one
        // for that address.
        driver.click("20 Harbour Way, Keelung");
        assertEquals("20 Harbour Way, Keelung", field());
        assertTrue(driver.texts().contains("Harbour Goods"));
    }

    @Test
    public void longPressRemovesTheAddressAtTheStandIn() throws Exception {
        openDelivery();
        // The text view itself may not take long clicks, so the search climbs its parents until it
        // reaches one that does.
        View row = find(TextView.class, "9 Border Road, New Taipei");
        while (!row.isLongClickable()) row = (View) row.getParent();
        row.performLongClick();
        driver.settle();
        driver.click("Remove");
        assertEquals("Address removed", ShadowToast.getTextOfLatestToast());
        assertFalse(driver.texts().contains("9 Border Road, New Taipei"));
        // The backend's address book list must shrink to 3, which shows the removal reached the
        // backend and not only the screen.
        assertEquals(3, backend.getState().getAsJsonArray("addressBooks").size());
    }

    @Test
    public void anAddressUsedBeforeIsReused() throws Exception {
        // A history entry stored as a latitude, longitude pair appears as a choice. Picking it
        // fills the field and selects the store near it.
        prefs("address_history", "25.04000, 121.51000");
        openDelivery();
        driver.click("25.04000, 121.51000");
        assertEquals("25.04000, 121.51000", field());
        assertTrue(driver.texts().contains("Central Market"));
    }

    @Test
    public void currentLocationFillsInOnlyWhenTheSettingsAllowIt() throws Exception {
        LocationManager manager = driver.app.getSystemService(LocationManager.class);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(25.128);
        location.setLongitude(121.738);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // Both providers are off at first, so the field stays empty after the permission is
        // allowed, even though a last location is known.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        openDelivery();
        driver.click("Use current location");
        // The location is asked for first.
        driver.click("Allow");
        assertFalse(driver.texts().contains("25.12800, 121.73800"));

        // With GPS enabled and the location set again, the same button fills the field with the
        // coordinates to five decimals: 25.128 becomes 25.12800. It also selects the nearby store.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        driver.click("Use current location");
        assertEquals("25.12800, 121.73800", field());
        assertTrue(driver.texts().contains("Harbour Goods"));
    }

    @Test
    public void storeListPopupListsTheCityAndSwitchesTheStore() throws Exception {
        // Store 102 is set as the current store before the screen opens.
        prefs("current_store_id", 102);
        openDelivery();
        driver.click("9 Border Road, New Taipei");
        assertTrue(driver.texts().contains("Riverside Tea House"));
        driver.click("Change store");
        // The chosen store is not among the city's stores: the header shows.
        assertTrue(driver.texts().contains("Your chosen store is not in this city"));
        // The popup lists stores with their distances and marks the current one.
        assertTrue(driver.texts().contains("7.3 km"));
        assertTrue(driver.texts().contains("Current store"));
        // Select all must leave the check group not all checked. Picking a store closes the popup,
        // as the missing Delivery stores header shows, and replaces the shown store.
        driver.click("Select all");
        assertFalse(find(OptionsCheckGroup.class, null).getCheckState().isAllChecked());
        driver.click("Hillside Tea Corner");
        assertFalse(driver.texts().contains("Delivery stores"));
        assertTrue(driver.texts().contains("Hillside Tea Corner"));
        assertFalse(driver.texts().contains("Riverside Tea House"));

        // An address in a city with no stores makes the popup show its empty message.
        driver.click("7 Science Park Road, Hsinchu");
        driver.click("Change store");
        assertTrue(driver.texts().contains("No stores in this city"));
    }

    @Test
    public void confirmKeepsTheAddressAndStore() throws Exception {
        openDelivery();
        driver.click("2 Main Square, Taipei");
        // Confirm returns to the main activity and saves store 103 both in the backend's delivery
        // state and in the current_store_id preference.
        driver.click("Confirm");
        assertEquals("com.nineyi.MainActivity", driver.activity().getClass().getName());
        assertEquals(103, backend.getState().getAsJsonObject("delivery").get("storeId").getAsInt());
        assertEquals(103, driver.app.getSharedPreferences("com.nineyi.px", Context.MODE_PRIVATE).getInt("current_store_id", 0));

        // Reopening the screen keeps the confirmed address, and the store popup marks the
        // confirmed store as current.
        driver.click("Open the menu");
        driver.click("Home delivery");
        assertTrue(driver.texts().contains("2 Main Square, Taipei"));
        driver.click("2 Main Square, Taipei");
        driver.click("Change store");
        assertTrue(driver.texts().contains("Current store"));
    }
}
