/*
 * Checks the store pickup list: nearby stores ordered nearest first, keyword search, and sorting
 * by area or by name, with the empty view when nothing matches. Each test starts its own backend
 * and AppDriver. at places a GPS fix in the shadow LocationManager and grants the location
 * permission. openPickup reaches the list through the main screen's menu. stores keeps only the
 * known store names from the visible texts, in screen order, so the assertions check the order the
 * list shows.
 */
package pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import backend.BackendStandIn;
import com.nineyi.ShopApplication;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class RetailStorePickupTest {
    /**
     * The store names the assertions know about; stores() keeps only the visible texts among
     * these.
     */
    private static final List<String> STORES = Arrays.asList(
        "Riverside Tea House", "Hillside Tea Corner", "Central Market", "Harbour Goods", "Station Corner");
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

    private void at(double latitude, double longitude) {
        // Granting the permission here lets the location be read without a prompt; the test that
        // wants the prompt denies it afterwards.
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = driver.app.getSystemService(LocationManager.class);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The provider is enabled and given this fix as its last known location, so a
        // last-known-location read returns these coordinates.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private void openPickup() throws Exception {
        driver.start(driver.intentFor("com.nineyi.MainActivity"));
        driver.settle();
        driver.click("Open the menu");
        driver.click("Store pickup");
    }

    /** The store names shown, in order. */
    private List<String> stores() {
        List<String> shown = new ArrayList<>(driver.texts());
        // retainAll keeps the screen order and any repeats, so a store shown twice would fail the
        // equality checks.
        shown.retainAll(STORES);
        return shown;
    }

    @Test
    public void storesNearTheLocationNearestFirstOrTheEmptyView() throws Exception {
        at(25.04, 121.51);
        openPickup();
        // From this point, four of the five known stores are listed, Harbour Goods being left out,
        // in order of distance.
        assertEquals(Arrays.asList("Central Market", "Station Corner", "Riverside Tea House", "Hillside Tea Corner"), stores());
        assertFalse(driver.texts().contains("No stores found"));

        // Moves the fix far from every store and reopens the page, which must now give an empty
        // list and the empty view.
        at(23.0, 120.0);
        driver.click("Open the menu");
        driver.click("Store pickup");
        assertTrue(stores().isEmpty());
        assertTrue(driver.texts().contains("No stores found"));
    }

    /** The location is asked for, then the stores near it show their distances; a tapped store becomes the current store. */
    @Test
    public void asksForTheLocationAndATappedStoreBecomesTheCurrentOne() throws Exception {
        at(25.04, 121.51);
        // Denied after at() granted it, so opening the page asks for the location; tapping Allow
        // must then lead to the same nearby list.
        shadowOf(driver.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        openPickup();
        driver.click("Allow");
        assertEquals(Arrays.asList("Central Market", "Station Corner", "Riverside Tea House", "Hillside Tea Corner"), stores());
        assertTrue(driver.texts().toString(), driver.texts().stream().anyMatch(t -> t.endsWith(" km")));

        driver.click("Station Corner");
        List<String> shown = driver.texts();
        // The "Current store" label must sit two texts after the tapped store's name and appear
        // only once, so the mark has moved to that store.
        assertEquals(shown.toString(), shown.indexOf("Station Corner") + 2, shown.indexOf("Current store"));
        assertEquals(1, shown.stream().filter("Current store"::equals).count());
    }

    @Test
    public void keywordListsTheStoresCarryingItOrTheEmptyView() throws Exception {
        openPickup();
        driver.type("retail_store_pickup_search", "tea");
        driver.click("Search");
        // Only the two tea stores match "tea"; "bakery" matches none and must show the empty view.
        assertEquals(Arrays.asList("Riverside Tea House", "Hillside Tea Corner"), stores());

        driver.type("retail_store_pickup_search", "bakery");
        driver.click("Search");
        assertTrue(stores().isEmpty());
        assertTrue(driver.texts().contains("No stores found"));
    }

    @Test
    public void sortsByAreaThenByName() throws Exception {
        openPickup();
        driver.click("By area");
        // By area groups the stores first, so its order differs from by name, which is
        // alphabetical.
        assertEquals(Arrays.asList("Central Market", "Station Corner", "Harbour Goods", "Riverside Tea House", "Hillside Tea Corner"), stores());
        driver.click("By name");
        assertEquals(Arrays.asList("Central Market", "Harbour Goods", "Hillside Tea Corner", "Riverside Tea House", "Station Corner"), stores());
    }
}
