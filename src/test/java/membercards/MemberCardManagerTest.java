package membercards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.wallet.WalletLink;
import backend.BackendStandIn;
import com.nineyi.brivanor.v3.cardmanager.MemberCardManagerActivity;
import com.payments91app.sdk.wallet.a_2;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class MemberCardManagerTest {
    private static final String MANAGER = "com.nineyi.brivanor.v3.cardmanager.MemberCardManagerActivity";
    private final BackendStandIn backend = new BackendStandIn().start();

    @After
    public void stopBackend() {
        backend.stop();
    }

    private AppDriver open(String baseUrl) throws Exception {
        AppDriver driver = AppDriver.against(baseUrl);
        driver.start(driver.intentFor(MANAGER));
        for (int i = 0; i < 10; i++) driver.settle();
        return driver;
    }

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
        assertTrue(texts.toString(), texts.contains("200 points"));
    }

    @Test
    public void storedValueOpensTheCardInTheWallet() throws Exception {
        AppDriver driver = open(backend.getBaseUrl());
        MemberCardManagerActivity activity = (MemberCardManagerActivity) driver.activity();
        driver.click("NT$500");
        assertEquals(List.of(new WalletLink.MembershipCardLinkKey(a_2.MembershipCard, "MC1001")), activity.getWalletSdk().getValue().getOpened());
        assertTrue(driver.activity() instanceof com.payments91app.sdk.wallet.WalletActivity);
    }

}
