/*
 * Tests the wallet activity against one seeded backend shared by the whole class. It covers the
 * forgotten-passcode reset with SMS verification, the resend countdown, adding a card, grant and
 * login results, and the navigation map and JSON adapter lists. Each test opens the wallet anew.
 * The backend's state carries over from one test to the next, so a saved passcode stays. user()
 * reads the first wallet user directly from that live state.
 */
package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import androidx.camera.core.ActivityResultAdapter;
import androidx.fragment.app.FragmentActivity;
import backend.BackendStandIn;
import com.google.gson.JsonObject;
import com.payments91app.sdk.wallet.WalletActivity;
import com.payments91app.sdk.wallet.WalletCardDataSource;
import com.payments91app.sdk.wallet.WalletFragment;
import java.util.List;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import tools.AppDriver;
import walletentry.Destination;
import walletentry.EntryType;
import walletentry.WalletEntryController;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private static BackendStandIn backend;
    private AppDriver driver;

    @BeforeClass
    public static void startBackend() {
        backend = new BackendStandIn().start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void openWallet() throws Exception {
        driver = AppDriver.against(backend.getBaseUrl());
        driver.start(driver.intentFor(WalletActivity.class.getName()));
        driver.settle();
    }

    @After
    public void reset() {
        // The card data source's accept switch is static; the card test relies on it starting
        // false, so that the first add fails.
        WalletCardDataSource.setAccepts(false);
    }

    private JsonObject user() {
        // Reads the live state object, so the values seen after a step are the ones the backend
        // saved.
        return backend.getState().getAsJsonArray("walletUsers").get(0).getAsJsonObject();
    }

    private WalletFragment wallet() {
        return (WalletFragment) ((FragmentActivity) driver.activity()).getSupportFragmentManager().getFragments().get(0);
    }

    private void typePasscode(String digits) throws Exception {
        // Each digit is clicked as the keypad button labelled with it.
        for (char c : digits.toCharArray()) driver.click(String.valueOf(c));
    }

    @Test
    public void forgottenPasscodeIsEnteredTwiceAndSaved() throws Exception {
        driver.click("Forgot passcode");
        // The current SMS code is read from the backend, so the test never depends on its seeded
        // value.
        driver.type("wallet_verify_code", user().get("smsCode").getAsString());
        driver.click("Confirm");
        // Trace: "1234" then Backspace leaves "123", and "566" makes "123566", the first entry.
        // "12356" then Clear empties the second entry, and "123566" repeats the first one, which
        // is then saved.
        typePasscode("1234");
        driver.click("Backspace");
        typePasscode("566");
        assertTrue(driver.texts().contains("Enter the passcode again"));
        typePasscode("12356");
        driver.click("Clear");
        typePasscode("123566");
        assertTrue(driver.texts().contains("Passcode reset"));
        assertEquals("123566", user().get("passcode").getAsString());
    }

    @Test
    public void wrongCodeShowsItsErrorAndResendIsOfferedWhenTheCountdownEnds() throws Exception {
        driver.click("Forgot passcode");
        String passcode = user().get("passcode").getAsString();
        // Any six digits other than the backend's current code count as wrong here.
        driver.type("wallet_verify_code", "000000");
        driver.click("Confirm");
        assertTrue(driver.texts().contains("Verify code incorrect"));
        assertFalse(driver.texts().contains("Resend verify code"));
        // Advances the main looper's clock by 61 seconds, so the countdown can end without real
        // waiting.
        ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS);
        driver.settle();
        assertTrue(driver.texts().contains("Resend verify code"));
        // A wrong code must leave the saved passcode unchanged.
        assertEquals(passcode, user().get("passcode").getAsString());
    }

    @Test
    public void addedCardShowsItsToastAndRunsTheCallbackAndAnErrorShowsTheDialog() throws Exception {
        driver.click("Add credit card");
        assertTrue(driver.texts().contains("The card was not added"));
        driver.click("OK");
        // Only from here does the data source accept cards, so the second add succeeds.
        WalletCardDataSource.setAccepts(true);
        driver.click("Add credit card");
        assertEquals("Credit card added", ShadowToast.getTextOfLatestToast());
        assertEquals(1, wallet().getCardsAdded());
    }

    @Test
    public void aGrantGoesOnWithTheWaitingFlowAndALoginResultGoesToThePendingEntry() throws Exception {
        // Puts the view model into its waiting state before the grant result is posted under
        // WalletFragment.GRANT.
        wallet().getViewModel().setWaitingGrant(true);
        Bundle grant = new Bundle();
        grant.putString("get.grant.result", "G1");
        wallet().getParentFragmentManager().setFragmentResult(WalletFragment.GRANT, grant);
        // Lets the result's delivery run before the test checks which grant was used.
        driver.settle();
        assertEquals(List.of("G1"), wallet().getViewModel().getGrantsUsed());

        WalletEntryController entry = new WalletEntryController();
        entry.setPendingEntryType(EntryType.Settings);
        // With Settings pending, the test expects no navigation: only the later Manage result is
        // visited, and the pending type ends up cleared.
        new ActivityResultAdapter(entry).onActivityResult(null);
        entry.setPendingEntryType(EntryType.Manage);
        new ActivityResultAdapter(entry).onActivityResult(null);
        assertEquals(List.of(Destination.Manage), entry.getNavigator().getVisited());
        assertNull(entry.getPendingEntryType());
    }

    @Test
    public void navigationTypesMapToTheirCasesAndTheWalletAdaptersComeBeforeTheFallback() {
        // The switch map must send ordinals 0 to 3 to cases 1 to 4.
        int[] map = wallet.ui.NavigationTypeMap.CASE_BY_ORDINAL;
        assertEquals(List.of(1, 2, 3, 4), java.util.Arrays.stream(map).boxed().toList());
        // The test expects six adapters, with the fallback factory last at index 5, after the
        // wallet's own; the other instance holds a single adapter.
        assertEquals(6, wallet.ui.BundleAdapters.moshi.getAdapters().size());
        assertTrue(wallet.ui.BundleAdapters.moshi.getAdapters().get(5) instanceof json.FallbackAdapterFactory);
        assertEquals(1, wallet.ui.NoExtraAdapters.moshi.getAdapters().size());
    }
}
