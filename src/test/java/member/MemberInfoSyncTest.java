package member;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import backend.BackendStandIn;
import com.nineyi.ShopApplication;
import app.callbacks.MigrationPrefs;
import java.text.SimpleDateFormat;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import prefs.PrefsProvider;
import prefs.PrefsType;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class MemberInfoSyncTest {
    private final BackendStandIn backend = new BackendStandIn().start();

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void aNewLoginCookieStoresTheMemberBarcodeAndCarrier() throws Exception {
        AppDriver driver = AppDriver.against(backend.getBaseUrl());
        driver.start(driver.intentFor(null));
        driver.settle();
        SharedPreferences member = PrefsProvider.get(driver.app, PrefsType.BrivaNor);
        assertEquals("", member.getString("com.login.member.barcode", ""));

        PrefsProvider.get(driver.app, PrefsType.CookieStore).edit().putString("com.nineyi.cookie.auth", "signed-in").commit();
        for (int i = 0; i < 50 && member.getString("com.login.member.einvoicecarrier", "").isEmpty(); i++) driver.settle();
        for (int i = 0; i < 50 && member.getString("com.login.member.barcode", "").isEmpty(); i++) driver.settle();

        assertEquals("M0000123", member.getString("com.login.member.barcode", ""));
        assertEquals("Code128", member.getString("com.login.member.barcodetype", ""));
        assertEquals("/ABC1234", member.getString("com.login.member.einvoicecarrier", ""));
    }

    @Test
    public void theRegisterDateDefaultsToTheFirstOfJuly2013() throws Exception {
        ((ShopApplication) new AppDriver().app).onCreate();
        long expected = new SimpleDateFormat("yyyy/MM/dd HH:mm").parse("2013/07/01 00:00").getTime();
        assertEquals(expected, MigrationPrefs.getInstance().getAppRegisterTime());
    }
}
