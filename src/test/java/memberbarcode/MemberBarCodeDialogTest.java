package memberbarcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import backend.BackendStandIn;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import prefs.PrefsProvider;
import prefs.PrefsType;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class MemberBarCodeDialogTest {
    /**
     * A new backend for each test instance, stopped after each test, so state changes never carry
     * over.
     */
    private final BackendStandIn backend = new BackendStandIn().start();
    private AppDriver driver;

    @Before
    public void startApp() throws Exception {
        driver = AppDriver.against(backend.getBaseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Searches the view tree depth first and returns the first ImageView whose drawable is a
     * bitmap, the barcode image; it returns null when there is none.
     */
    private static ImageView findImage(View view) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) return (ImageView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = findImage(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void waitFor(String text) throws Exception {
        // Settles up to 20 times until the text shows, then asserts with the full text list as the
        // message so a failure shows what was on screen.
        for (int i = 0; i < 20 && !driver.texts().contains(text); i++) driver.settle();
        assertTrue(driver.texts().toString(), driver.texts().contains(text));
    }

    /** Logging in keeps the member's auth, which brings the member barcode: the card opens it, the card manager and the wallet. */
    @Test
    public void afterLoginTheCardOpensItsBarcodeTheCardManagerAndTheWallet() throws Exception {
        // Taking the coupon while logged out leads, after OK, to the login that the driver then
        // completes.
        driver.start(driver.intentFor("shopapp://coupon"));
        waitFor("Take");
        driver.click("Take");
        driver.click("OK");
        driver.logIn("0912345678", "amy12345");
        SharedPreferences member = PrefsProvider.get(driver.app, PrefsType.BrivaNor);
        // Settles up to 50 times until both the barcode and the e-invoice carrier are stored,
        // since the member data arrives after login.
        for (int i = 0; i < 50 && (member.getString("com.login.member.barcode", "").isEmpty() || member.getString("com.login.member.einvoicecarrier", "").isEmpty()); i++) driver.settle();
        assertEquals("/ABC1234", member.getString("com.login.member.einvoicecarrier", ""));
        waitFor("Open the menu");
        driver.click("Open the menu");
        driver.click("Member zone");
        waitFor("Total spending");
        driver.click("Member card");
        waitFor("Manage cards");
        // Extra settles give the card screen time to save its default card code before the check.
        for (int i = 0; i < 5; i++) driver.settle();
        assertEquals("VIP0000777", member.getString("com.login.member.default.card.code", ""));
        ImageView image = null;
        // Checks each window in turn and keeps the first bitmap image found, since the barcode may
        // sit in a dialog's own window.
        for (View window : driver.windows()) if (image == null) image = findImage(window);
        assertNotNull(driver.texts().toString(), image);
        driver.click("Close");
        assertTrue(driver.texts().toString(), !driver.texts().contains("Member barcode"));

        driver.click("Member card");
        waitFor("Manage cards");
        driver.click("Manage cards");
        waitFor("MC1002");
        assertTrue(driver.texts().toString(), driver.texts().containsAll(List.of("MC1001", "NT$500")));
        driver.click("NT$500");
        assertTrue(driver.activity() instanceof com.payments91app.sdk.wallet.WalletActivity);
    }
}
