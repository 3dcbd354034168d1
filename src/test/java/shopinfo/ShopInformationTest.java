/*
 * Tests the shop information tab screen, reached from the side menu or by navigation that asks for
 * the customer service tab. One backend serves the whole class. Each test therefore clears the
 * shop's closedMessage before and after it runs. It also saves the static
 * AppConfig.customerServiceEnabled and puts it back afterwards, because one test overwrites it.
 * The app is set up by hand: the API URL property is set, then a new AppDriver is built and the
 * application's onCreate is called. Only then is an activity started.
 */
package shopinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import app.navigation.ContentFragmentNavigation;
import backend.BackendStandIn;
import com.google.gson.JsonObject;
import com.nineyi.ShopApplication;
import com.nineyi.shopinformation.ShopInformationTabFragment;
import config.AppConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ShopInformationTest {
    /**
     * Static and shared, so state edits made by one test persist into the next unless reset.
     */
    private static BackendStandIn backend;
    private AppDriver driver;
    /**
     * Saved in startApp and written back in restore, since a test replaces the static field.
     */
    private Lazy<Boolean> customerService;

    @BeforeClass
    public static void startBackend() {
        backend = new BackendStandIn().start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void startApp() {
        // Set before onCreate runs, the same order AppDriver.against uses.
        System.setProperty("api.base.url", backend.getBaseUrl());
        shop().addProperty("closedMessage", "");
        driver = new AppDriver();
        ((ShopApplication) driver.app).onCreate();
        customerService = AppConfig.customerServiceEnabled;
    }

    @After
    public void restore() {
        AppConfig.customerServiceEnabled = customerService;
        shop().addProperty("closedMessage", "");
    }

    private static JsonObject shop() {
        return backend.getState().getAsJsonArray("shops").get(0).getAsJsonObject();
    }

    /** Opens the screen as the member zone's customer-service entry does, asking for that tab. */
    private ShopInformationTabFragment openOnCustomerServiceTab() throws Exception {
        // Starts MainActivity, then pushes the tab fragment through a navigation whose extras name
        // the customer service tab. The first ShopInformationTabFragment in the support fragment
        // manager is returned. The final get() throws if none was added.
        driver.start(driver.intentFor("com.nineyi.MainActivity"));
        Bundle extras = new Bundle();
        extras.putString("shop_information_default_tab", "shop_information_type_customer_service");
        ContentFragmentNavigation navigation = ContentFragmentNavigation.forTarget(ShopInformationTabFragment.class);
        navigation.extras = extras;
        navigation.execute(driver.activity());
        driver.settle();
        return (ShopInformationTabFragment) ((FragmentActivity) driver.activity()).getSupportFragmentManager()
            .getFragments().stream().filter(f -> f instanceof ShopInformationTabFragment).findFirst().get();
    }

    @Test
    public void sideMenuOpensTheTabsWithTheShopIntro() throws Exception {
        driver.start(driver.intentFor(null));
        driver.settle();
        // "Open the menu" is matched through a content description, since click also reads
        // descriptions of views that are not text views.
        driver.click("Open the menu");
        driver.click("Shop information");
        driver.settle();
        assertTrue(driver.texts().contains("Shopping information"));
        assertTrue(driver.texts().contains("Customer service"));
        assertTrue(driver.texts().contains("A small tea shop by the river, open since 1998."));
        assertTrue(driver.texts().contains("Delivery in 3 days. Returns within 7 days of delivery."));
    }

    @Test
    public void customerServiceTabOpensWhenAskedAndOn() throws Exception {
        ShopInformationTabFragment screen = openOnCustomerServiceTab();
        // With customer service on there are three tabs, and the requested one is the third, index
        // 2.
        assertEquals(3, screen.tabLayout.getTabCount());
        assertEquals(2, screen.viewPager.getCurrentItem());
        assertTrue(driver.texts().contains("02-1234-5678"));
    }

    @Test
    public void withCustomerServiceOffTheRequestFallsBackToTheIntro() throws Exception {
        // Turned off, the screen builds only two tabs, so the request for the customer service tab
        // lands on index 0 instead.
        AppConfig.customerServiceEnabled = LazyKt.lazyOf(false);
        ShopInformationTabFragment screen = openOnCustomerServiceTab();
        assertEquals(2, screen.tabLayout.getTabCount());
        assertEquals(0, screen.viewPager.getCurrentItem());
        assertFalse(driver.texts().contains("Customer service"));
    }

    @Test
    public void errorCodeShowsItsMessage() throws Exception {
        shop().addProperty("closedMessage", "Closed for stocktaking");
        ShopInformationTabFragment screen = openOnCustomerServiceTab();
        assertTrue(driver.texts().contains("Closed for stocktaking"));
        // A non-empty closedMessage shows that message and leaves the tab layout with no tabs.
        assertEquals(0, screen.tabLayout.getTabCount());
    }
}
