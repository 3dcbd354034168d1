/*
 * Sends employee referral codes from the main screen's drawer and checks the app's replies. send
 * opens the drawer without animation, types the code into the referee_code field and taps the send
 * button, found by its string. The first test binds a new member and then sends a second code,
 * which must be answered with the referee already bound. The second test expects the server's own
 * message for an unknown code.
 */
package referee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import backend.BackendStandIn;
import com.nineyi.MainActivity;
import com.nineyi.R;
import com.nineyi.ShopApplication;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class RefereeTest {
    private final BackendStandIn backend = new BackendStandIn().start();

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * The current activity must be MainActivity, since the drawer and the code field belong to it.
     */
    private void send(AppDriver driver, String code) throws Exception {
        MainActivity main = (MainActivity) driver.activity();
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        driver.type("referee_code", code);
        driver.click(main.getString(R.string.referee_code_send));
    }

    @Test
    public void newMemberIsBoundThenASecondCodeNamesTheBoundReferee() throws Exception {
        AppDriver driver = AppDriver.against(backend.getBaseUrl());
        driver.start(driver.intentFor(null));
        driver.settle();
        MainActivity main = (MainActivity) driver.activity();

        send(driver, "E1001");
        // Success is shown as a toast, read through Robolectric's record of the latest toast.
        assertEquals(main.getString(R.string.employee_referral_code_binding_success_new_member), ShadowToast.getTextOfLatestToast());

        send(driver, "E1002");
        // The first binding stays, so the second code is answered with the earlier referee and
        // code E1001 instead.
        assertTrue(driver.texts().contains("Member already bound to referee Amy Lin, code E1001"));
    }

    @Test
    public void anUnknownCodeShowsTheServersMessage() throws Exception {
        AppDriver driver = AppDriver.against(backend.getBaseUrl());
        driver.start(driver.intentFor(null));
        driver.settle();
        send(driver, "E9999");
        assertTrue(driver.texts().toString(), driver.texts().contains("No referee has this code."));
    }
}
