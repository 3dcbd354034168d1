/*
 * Checks that confirming a home-delivery store puts a DeliveryOrderPanel on the home screen, and
 * that its order list opens another activity. panel() searches the decor view depth first for the
 * panel. The screen is set to 400 by 1400 dp through the Config qualifiers.
 */
package shophome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import backend.BackendStandIn;
import deliveryorder.DeliveryOrderPanel;
import deliveryorder.ExpandState;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class DeliveryOrderPanelHomeTest {
    private final BackendStandIn backend = new BackendStandIn().start();

    @After
    public void stop() {
        backend.stop();
    }

    private static DeliveryOrderPanel panel(View v) {
        if (v instanceof DeliveryOrderPanel) return (DeliveryOrderPanel) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                DeliveryOrderPanel found = panel(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aConfirmedDeliveryStorePutsTheTradesOrderPanelOnTheHome() throws Exception {
        AppDriver driver = AppDriver.against(backend.getBaseUrl());
        driver.start(driver.intentFor("com.nineyi.MainActivity"));
        driver.settle();
        Activity main = driver.activity();
        // There is no panel before a delivery store is chosen.
        assertNull(panel(main.getWindow().getDecorView()));

        driver.click("Open the menu");
        driver.click("Home delivery");
        driver.click("2 Main Square, Taipei");
        driver.click("Confirm");
        driver.click("Open the menu");
        driver.click("Home");
        // The same main activity instance is searched again, so home is still shown by that
        // activity.
        DeliveryOrderPanel panel = panel(main.getWindow().getDecorView());
        assertNotNull(panel);

        driver.click("My orders");
        // Clicking My orders leaves the panel in Expand.
        assertEquals(ExpandState.Expand, panel.getExpandState());
        driver.click("Order list");
        // Order list starts another activity.
        assertNotSame(main, driver.activity());
        assertTrue(driver.texts().contains("My orders"));
    }
}
