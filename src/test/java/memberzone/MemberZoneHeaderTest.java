package memberzone;

import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;
import com.google.gson.JsonObject;
import com.nineyi.ShopApplication;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class MemberZoneHeaderTest {
    private final BackendStandIn backend = new BackendStandIn().start();
    private AppDriver driver;

    @Before
    public void startApp() {
        driver = AppDriver.against(backend.getBaseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private List<String> openMemberZone() throws Exception {
        driver.start(driver.intentFor(null));
        // Settles up to 20 times until the menu button shows, and then again until the header's
        // spending text shows.
        for (int i = 0; i < 20 && !driver.texts().contains("Open the menu"); i++) driver.settle();
        driver.click("Open the menu");
        driver.click("Member zone");
        for (int i = 0; i < 20 && !driver.texts().contains("Total spending"); i++) driver.settle();
        return driver.texts();
    }

    @Test
    public void headerShowsTheMemberTierAndSpending() throws Exception {
        List<String> texts = openMemberZone();
        assertTrue(texts.toString(), texts.contains("Amy Chen"));
        assertTrue(texts.toString(), texts.contains("Silver"));
        assertTrue(texts.toString(), texts.contains("NT$1,250"));
        // The remaining amount and the next tier's name come from the backend's member data, not
        // from the app.
        assertTrue(texts.toString(), texts.contains("Spend NT$3,750 more to reach Gold"));
        assertTrue(texts.toString(), texts.contains("Reward points"));
    }

    @Test
    public void infoSecurityMasksTheName() throws Exception {
        JsonObject member = backend.getState().getAsJsonObject("member");
        // Turning on info security for the member makes the header mask the name, keeping only its
        // first and last letters.
        member.addProperty("infoSecurity", true);
        List<String> texts = openMemberZone();
        assertTrue(texts.toString(), texts.contains("A******n"));
    }
}
