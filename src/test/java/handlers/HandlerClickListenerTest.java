/*
 * Exercises click handling for a toggling title and for three close buttons. The first test taps
 * the DeliveryOrderPanel title three times: expand, collapse, then expand again. The second test
 * presses "Close" in turn on a Snackbar wrapped by SnackbarHolder, on a ShopHomeDialogFragment
 * shown over LargePictureActivity, and then on that activity, and expects each press to close the
 * topmost target.
 */
package handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.snackbar.Snackbar;
import com.nineyi.views.ShopHomeDialogFragment;
import deliveryorder.DeliveryOrderPanel;
import deliveryorder.ExpandState;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tools.AppDriver;
import ui2.SnackbarHolder;

@RunWith(RobolectricTestRunner.class)
public class HandlerClickListenerTest {
    private final AppDriver driver = new AppDriver();

    @Test
    public void theTitleTappedAgainCollapsesThePanel() throws Exception {
        driver.start(new Intent(driver.app, Activity.class));
        DeliveryOrderPanel panel = new DeliveryOrderPanel(driver.activity());
        driver.activity().setContentView(panel);
        driver.settle();
        driver.click("My orders");
        driver.click("My orders");
        // The second tap returns the panel to Collapse and hides the entry; a third tap shows the
        // entry again.
        assertEquals(ExpandState.Collapse, panel.getExpandState());
        assertFalse(driver.texts().contains("Order list"));
        driver.click("My orders");
        assertTrue(driver.texts().contains("Order list"));
    }

    @Test
    public void closeDismissesTheSnackbarTheShopHomeDialogAndTheLargePicture() throws Exception {
        driver.start(new Intent(driver.app, Activity.class));
        driver.activity().setContentView(new FrameLayout(driver.activity()));
        Snackbar bar = Snackbar.make(driver.activity().findViewById(android.R.id.content), "Saved", Snackbar.LENGTH_INDEFINITE);
        // The holder is not kept in a variable; only its construction around the bar matters to
        // this test.
        new SnackbarHolder(bar);
        bar.show();
        driver.settle();
        driver.click("Close");
        // The failure message lists every visible text, so a snackbar that stays up shows in the
        // report.
        assertFalse(driver.texts().toString(), driver.texts().contains("Saved"));

        driver.start(driver.intentFor("com.nineyi.module.coupon.ui.LargePictureActivity"));
        FragmentActivity picture = (FragmentActivity) driver.activity();
        ShopHomeDialogFragment dialog = new ShopHomeDialogFragment();
        // Records each close callback, so the assertion can check that it fired exactly once.
        List<String> closed = new ArrayList<>();
        dialog.setListener(() -> closed.add("closed"));
        dialog.show(picture.getSupportFragmentManager(), "ShopHomeDialog");
        driver.settle();
        driver.click("Close");
        assertEquals(List.of("closed"), closed);
        assertFalse(dialog.isAdded());

        // With the dialog gone, this Close belongs to LargePictureActivity itself; either
        // finishing or already destroyed counts as closed.
        driver.click("Close");
        assertTrue(picture.isFinishing() || picture.isDestroyed());
    }
}
