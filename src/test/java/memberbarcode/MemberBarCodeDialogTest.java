package memberbarcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import app.callbacks.IdRes2;
import backend.BackendStandIn;
import com.nineyi.ShopApplication;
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
    private final BackendStandIn backend = new BackendStandIn().start();
    private AppDriver driver;

    @Before
    public void startApp() throws Exception {
        driver = AppDriver.against(backend.getBaseUrl());
        // The member's own barcode, as signing in saves it; the VIP info's default card takes precedence.
        PrefsProvider.get(driver.app, PrefsType.BrivaNor).edit().putString("com.login.member.barcode", "M0000123").commit();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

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

    @Test
    public void cardTapStoresTheVipCardAndDrawsItsBarcode() throws Exception {
        driver.start(driver.intentFor(null));
        for (int i = 0; i < 20 && !driver.texts().contains("Open the menu"); i++) driver.settle();
        driver.click("Open the menu");
        driver.click("Member zone");
        for (int i = 0; i < 20 && !driver.texts().contains("Total spending"); i++) driver.settle();
        View card = driver.activity().findViewById(IdRes2.member_card_layout);
        assertTrue(card.hasOnClickListeners());
        card.performClick();
        for (int i = 0; i < 20 && !driver.texts().contains("Member barcode"); i++) driver.settle();
        for (int i = 0; i < 5; i++) driver.settle();
        assertEquals("VIP0000777", PrefsProvider.get(driver.app, PrefsType.BrivaNor).getString("com.login.member.default.card.code", ""));
        ImageView image = null;
        for (View window : driver.windows()) if (image == null) image = findImage(window);
        assertNotNull(driver.texts().toString(), image);
    }

    @Test
    public void closeShutsTheDialogAndManageCardsOpensTheCardManagerRoute() throws Exception {
        // The card manager is another screen's work: its route is stood in by a plain activity here.
        router.Router.INSTANCE.register("com.nineyi.base.router.args.MemberCardManagerActivity",
            new com.nineyi.nineyirouter.RouteDestination.Content(com.nineyi.trace.pager.TraceListTabFragment.class, false));
        driver.start(driver.intentFor("shopapp://member"));
        for (int i = 0; i < 20 && !driver.texts().contains("Total spending"); i++) driver.settle();
        View card = driver.activity().findViewById(IdRes2.member_card_layout);
        card.performClick();
        for (int i = 0; i < 20 && !driver.texts().contains("Manage cards"); i++) driver.settle();
        driver.click("Close");
        assertTrue(driver.texts().toString(), !driver.texts().contains("Member barcode"));

        card.performClick();
        for (int i = 0; i < 20 && !driver.texts().contains("Manage cards"); i++) driver.settle();
        driver.click("Manage cards");
        assertEquals("com.nineyi.ContentFragmentHolderActivity", driver.activity().getClass().getName());
        assertTrue(driver.activity().getIntent().getBundleExtra("targetArguments").containsKey("isFullfillVipCodeInfo"));
    }
}
