/*
 * Hosts a DeliveryOrderPanel in a plain Activity and checks two taps. Tapping the "My orders"
 * title expands the panel and reveals "Order list", and tapping that entry starts a different
 * activity. The panel is built in code, so setContentView is what puts it on screen.
 */
package handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import deliveryorder.DeliveryOrderPanel;
import deliveryorder.ExpandState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import android.content.Intent;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class DeliveryOrderPanelTest {
    private final AppDriver driver = new AppDriver();

    @Test
    public void theTitleExpandsThePanelAndItsEntryOpensTheTradesOrderList() throws Exception {
        driver.start(new Intent(driver.app, Activity.class));
        Activity host = driver.activity();
        DeliveryOrderPanel panel = new DeliveryOrderPanel(host);
        host.setContentView(panel);
        driver.settle();
        // The panel starts collapsed, so the entry text is not on screen yet.
        assertFalse(driver.texts().contains("Order list"));

        driver.click("My orders");
        assertEquals(ExpandState.Expand, panel.getExpandState());
        assertTrue(driver.texts().contains("Order list"));

        driver.click("Order list");
        // The new screen must show "My orders" and be an activity other than the host; describe()
        // gives the failure message.
        assertTrue(driver.describe(), driver.texts().contains("My orders") && driver.activity() != host);
    }
}
