package membercards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.wallet.WalletLink;
import backend.BackendStandIn;
import com.nineyi.brivanor.v3.cardmanager.MemberCardManagerActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.payments91app.sdk.wallet.WalletLinkType;
import prefs.PrefsProvider;
import prefs.PrefsType;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class MemberCardManagerTest {
    /**
     * Passed to intentFor as a string, the way the driver names the activity to start.
     */
    private static final String MANAGER = "com.nineyi.brivanor.v3.cardmanager.MemberCardManagerActivity";
    /**
     * A new backend per test, stopped after each, so changes to its cards don't reach other tests.
     */
    private final BackendStandIn backend = new BackendStandIn().start();

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Ten settles give the card list time to load before a test reads it.
     */
    private AppDriver open(String baseUrl) throws Exception {
        AppDriver driver = AppDriver.against(baseUrl);
        driver.start(driver.intentFor(MANAGER));
        for (int i = 0; i < 10; i++) driver.settle();
        return driver;
    }

    /**
     * Bind opens a form where the code goes into the field with this id, and the second Bind sends
     * it.
     */
    private static void bind(AppDriver driver, String code) throws Exception {
        driver.click("Bind a member card");
        driver.type("member_bind_card_code", code);
        driver.click("Bind");
    }

    @Test
    public void listsTheMembersCardsWithPointsAndStoredValue() throws Exception {
        List<String> texts = open(backend.getBaseUrl()).texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("MC1001", "MC1002", "120 points", "NT$500", "Bind a member card")));
        // The card applied for online can't be unbound: only MC1002 has the button.
        assertTrue(texts.toString(), texts.indexOf("Unbind") > texts.indexOf("MC1002"));
    }

    @Test
    public void aFailedLoadShowsThePageError() throws Exception {
        // Port 1 is not expected to answer, so the load fails and the page error shows instead of
        // the bind button.
        List<String> texts = open("http://localhost:1/").texts();
        assertTrue(texts.toString(), texts.contains("The cards could not be loaded"));
        assertFalse(texts.contains("Bind a member card"));
    }

    @Test
    public void bindingACodeAddsTheCard() throws Exception {
        AppDriver driver = open(backend.getBaseUrl());
        bind(driver, "MC1003");
        assertTrue(driver.texts().toString(), driver.texts().containsAll(List.of("The card is bound", "MC1003", "30 points")));
    }

    @Test
    public void anUnknownOrEmptyCodeShowsItsMessage() throws Exception {
        AppDriver driver = open(backend.getBaseUrl());
        bind(driver, "NOPE");
        assertTrue(driver.texts().toString(), driver.texts().contains("This card code can't be bound"));
        // An empty code gets the general error, not the message for a code that can't be bound.
        bind(driver, "");
        assertTrue(driver.texts().toString(), driver.texts().contains("Something went wrong, please try again"));
    }

    @Test
    public void unbindingWithATransferMovesThePointsToTheChosenCard() throws Exception {
        AppDriver driver = open(backend.getBaseUrl());
        driver.click("Unbind");
        driver.click("Move the points to MC1001");
        List<String> texts = driver.texts();
        assertFalse(texts.toString(), texts.contains("MC1002"));
        // Unbinding MC1002 with a transfer removes it and leaves MC1001 holding the moved points.
        assertTrue(texts.toString(), texts.contains("200 points"));
    }

    @Test
    public void transferMovesThePointsAndKeepsBothCards() throws Exception {
        AppDriver driver = open(backend.getBaseUrl());
        driver.click("Transfer points");
        driver.click("Move the points to MC1002");
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("MC1001", "MC1002", "0 points", "200 points")));
    }

    @Test
    public void aRefusedUnbindAfterATransferShowsTheMovedPoints() throws Exception {
        AppDriver driver = open(backend.getBaseUrl());
        // The second card is marked as applied for online after the page has loaded, so the screen
        // still offers Unbind but the backend refuses it after moving the points.
        backend.getState().getAsJsonObject("member").getAsJsonArray("memberCards").get(1).getAsJsonObject().addProperty("isOnline", true);
        driver.click("Unbind");
        driver.click("Move the points to MC1001");
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("This card can't be unbound", "MC1002", "200 points")));
    }

    @Test
    public void storedValueOpensTheCardInTheWallet() throws Exception {
        AppDriver driver = open(backend.getBaseUrl());
        MemberCardManagerActivity activity = (MemberCardManagerActivity) driver.activity();
        driver.click("NT$500");
        // The wallet is told to open MC1001 as a membership card, the card whose stored value was
        // clicked.
        assertEquals(List.of(new WalletLink.MembershipCardLinkKey(WalletLinkType.MembershipCard, "MC1001")), activity.getWalletSdk().getValue().getOpened());
        assertTrue(driver.activity() instanceof com.payments91app.sdk.wallet.WalletActivity);
    }

    @Test
    public void aForgottenCodeIsReadToTheMembersPhone() throws Exception {
        AppDriver driver = open(backend.getBaseUrl());
        driver.click("Bind a member card");
        driver.click("Forgot the card code?");
        assertTrue(driver.texts().toString(), driver.texts().contains("Store member card MC****"));
        driver.click("Call me with the code");
        assertTrue(driver.texts().toString(), driver.texts().contains("The card code is on its way to your phone"));
        // The backend records each requested call, and the first holds the member's phone and the
        // code of the card to read out.
        JsonObject call = backend.getState().getAsJsonObject("member").getAsJsonArray("voiceCalls").get(0).getAsJsonObject();
        assertEquals("0912345678 MC1003", call.get("phone").getAsString() + " " + call.get("cardCode").getAsString());
    }

    @Test
    public void aShopThatFindsNoForgottenCodesSaysSo() throws Exception {
        // Switching off the forgotten-code search hides the call option and shows only the
        // message.
        backend.getState().getAsJsonObject("memberCardSettings").addProperty("forgottenEnabled", false);
        AppDriver driver = open(backend.getBaseUrl());
        driver.click("Bind a member card");
        driver.click("Forgot the card code?");
        assertTrue(driver.texts().toString(), driver.texts().contains("Finding a card code is not available"));
        assertFalse(driver.texts().contains("Call me with the code"));
    }

    @Test
    public void aCardsBarcodeMakesItTheDefault() throws Exception {
        // The barcode shows when the member can pay; MC1002 is the default at first.
        JsonObject state = backend.getState();
        state.getAsJsonObject("memberCardSettings").addProperty("canPay", true);
        JsonArray cards = state.getAsJsonObject("member").getAsJsonArray("memberCards");
        // The defaults are swapped before opening, so picking MC1001's barcode must move the
        // default back to it on the backend and in the prefs.
        cards.get(0).getAsJsonObject().addProperty("isDefault", false);
        cards.get(1).getAsJsonObject().addProperty("isDefault", true);
        AppDriver driver = open(backend.getBaseUrl());
        driver.click("Barcode");
        assertTrue(cards.get(0).getAsJsonObject().get("isDefault").getAsBoolean());
        assertFalse(cards.get(1).getAsJsonObject().get("isDefault").getAsBoolean());
        assertEquals("MC1001", PrefsProvider.get(driver.app, PrefsType.BrivaNor).getString("com.login.member.default.card.code", ""));
    }
}
