/*
 * Walks the login flows end to end against the backend. The flows are phone and password login
 * reached from the member zone, phone validation and registration, choosing a country code, the
 * member rights and privacy links, Facebook and LINE token sign-in, shop settings that hide
 * Facebook and open a third-party page, and cancelling phone verification. Sign-in results are set
 * through static fields on FbComponent and LineSignIn, which @After clears before stopping the
 * backend. Login state is read from the "logged_in" flag in the "member" preferences, and waitFor
 * polls the screen texts through up to twenty settles.
 */
package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import backend.BackendStandIn;
import com.google.gson.JsonObject;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineSignIn;
import com.nineyi.base.router.LoginInterceptor;
import com.nineyi.module.login.fragments.AbstractLoginFragment;
import facebook.FbComponent;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import router.Routes;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final BackendStandIn backend = new BackendStandIn().start();
    private AppDriver driver;

    @Before
    public void startApp() {
        // Built after the backend field has started, so the driver points at this test's base URL.
        driver = AppDriver.against(backend.getBaseUrl());
    }

    @After
    public void stop() {
        // These static values outlive a test, so they are reset here; otherwise one test's sign-in
        // result would reach the next.
        FbComponent.signInToken = null;
        LineSignIn.token = null;
        LineSignIn.error = null;
        backend.stop();
    }

    /**
     * Settles up to twenty times until the LINE button text appears; unlike waitFor it does not
     * assert, so a screen that never loads fails at the test's next step.
     */
    private void openLogin() throws Exception {
        driver.start(driver.intentFor("com.nineyi.module.login.LoginMainActivity"));
        for (int i = 0; i < 20 && !driver.texts().contains("Log in with LINE"); i++) driver.settle();
    }

    private boolean loggedIn() {
        // False is the default, so a missing value counts as logged out.
        return driver.app.getSharedPreferences("member", Context.MODE_PRIVATE).getBoolean("logged_in", false);
    }

    /**
     * Each settle lets more pending work finish; when the text never appears, the assertion
     * message lists every visible text.
     */
    private void waitFor(String text) throws Exception {
        for (int i = 0; i < 20 && !driver.texts().contains(text); i++) driver.settle();
        assertTrue(driver.texts().toString(), driver.texts().contains(text));
    }

    /** Jobs 1 and 6: the member zone sends to login; the known phone's password logs in and the member zone shows the member. */
    @Test
    public void knownPhoneLogsInWithItsPasswordThenTheMemberZoneShowsTheMember() throws Exception {
        // A null target starts the app with no particular screen; the test then waits for the menu
        // button text.
        driver.start(driver.intentFor(null));
        waitFor("Open the menu");
        // Routing to the member zone through LoginInterceptor while logged out must lead to the
        // login screen.
        LoginInterceptor.INSTANCE.intercept(driver.activity(), Routes.of(Routes.routingMemberZone));
        driver.settle();
        waitFor("Log in with LINE");
        driver.type("id_et_phone", "0912345678");
        driver.click("Log in");
        // The password step shows the entered number after the +886 prefix.
        waitFor("+886 0912345678");
        driver.type("login_password_input", "wrong");
        driver.click("Log in");
        waitFor("The phone number or password is wrong");
        // A wrong password shows the error and leaves the flag unset.
        assertFalse(loggedIn());
        driver.type("login_password_input", "amy12345");
        driver.click("Log in");
        // With the right password, the member zone shows the member's name and the flag is set.
        waitFor("Amy Chen");
        assertTrue(loggedIn());
    }

    @Test
    public void unknownPhoneRegistersAndMalformedOrEmptyShowsItsError() throws Exception {
        openLogin();
        // An empty number, a two-digit number and a ten-digit number are tried in turn; typing the
        // valid number clears the format error even before Log in is pressed.
        driver.click("Log in");
        assertTrue(driver.texts().contains("Please enter your phone number"));
        driver.type("id_et_phone", "12");
        driver.click("Log in");
        assertTrue(driver.texts().contains("Phone number format error"));
        driver.type("id_et_phone", "0987654321");
        assertFalse(driver.texts().contains("Phone number format error"));
        driver.click("Log in");
        // An unknown but valid number leads to registration.
        waitFor("Register");
    }

    /** Hong Kong's code is chosen from the list: its eight-digit number is no format error. */
    @Test
    public void anotherCountryCodeIsChosenFromTheList() throws Exception {
        openLogin();
        // The code list opens when its current value is tapped, and +852 is then chosen from it.
        driver.click("+886");
        driver.click("+852");
        driver.type("id_et_phone", "51234567");
        driver.click("Log in");
        // Under +852, the eight digits raise no format error and lead to registration.
        assertFalse(driver.texts().contains("Phone number format error"));
        waitFor("Register");
    }

    /** The member rights and privacy links open their pages under their own titles. */
    @Test
    public void memberRightsAndPrivacyPagesHaveTheirTitles() throws Exception {
        openLogin();
        // The tip's text carries ClickableSpans: the first opens member rights, the second the
        // privacy policy. The spans are clicked directly, so no text offset has to be located.
        android.widget.TextView tip = driver.activity().findViewById(loginmain.R.id.id_login_main_link_tip);
        android.text.style.ClickableSpan[] links = ((android.text.Spanned) tip.getText()).getSpans(0, tip.length(), android.text.style.ClickableSpan.class);
        links[0].onClick(tip);
        waitFor("member rights");
        // "Partner login" is what the third-party page shows in a later test, so its absence means
        // this link opened its own page.
        assertFalse(driver.texts().contains("Partner login"));
        driver.back();
        links[1].onClick(tip);
        waitFor("privacy policy");
        assertFalse(driver.texts().contains("Partner login"));
    }

    /** Job 2: a registered member's token logs in, an unknown one goes to social sign-in, cancel shows the failure. */
    @Test
    public void facebookTokenDecidesLoginOrRegister() throws Exception {
        openLogin();
        // With no token set, Facebook sign-in fails and a failure dialog appears.
        driver.click("Log in with Facebook");
        waitFor("Facebook login failed");
        driver.click("OK");
        // A token with no registered member leads to social sign-in registration, not to a login.
        FbComponent.signInToken = "fb-token-other";
        driver.click("Log in with Facebook");
        waitFor("Social sign-in register");
        assertFalse(loggedIn());
        driver.back();
        FbComponent.signInToken = "fb-token-amy";
        driver.click("Log in with Facebook");
        // No text is checked after this login, so the loop polls the flag instead.
        for (int i = 0; i < 20 && !loggedIn(); i++) driver.settle();
        assertTrue(loggedIn());
    }

    /** Job 3: LINE's token logs in; a server error shows the LINE error dialog. */
    @Test
    public void lineTokenLogsInAndAnErrorShowsItsDialog() throws Exception {
        openLogin();
        // Set before the click so that LINE sign-in fails with its dialog; it is cleared before
        // the token is set, so the second try can succeed.
        LineSignIn.error = LineApiResponseCode.SERVER_ERROR;
        driver.click("Log in with LINE");
        waitFor("LINE login failed. Please try again later.");
        driver.click("OK");
        LineSignIn.error = null;
        LineSignIn.token = "line-token-amy";
        driver.click("Log in with LINE");
        for (int i = 0; i < 20 && !loggedIn(); i++) driver.settle();
        assertTrue(loggedIn());
    }

    /** Job 4: the shop's settings hide Facebook; the third-party button asks, then opens the shop's login page. */
    @Test
    public void settingsHideFacebookAndThirdPartyOpensItsPage() throws Exception {
        // The backend's state is live JSON, so changing the first shop's login settings before the
        // page opens changes what the page receives.
        JsonObject login = backend.getState().getAsJsonArray("shops").get(0).getAsJsonObject().getAsJsonObject("login");
        login.addProperty("facebookEnabled", false);
        openLogin();
        List<String> texts = driver.texts();
        assertFalse(texts.contains("Log in with Facebook"));
        assertTrue(texts.contains("More ways to log in are not open for this shop"));
        assertTrue(texts.contains("Anti-fraud notice: we never ask you to pay or to change a payment by phone."));
        // ShopPass asks for confirmation first, and OK then opens the partner login page.
        driver.click("Log in with ShopPass");
        driver.click("OK");
        waitFor("Partner login");
        // The target URL arrives in the targetArguments bundle of the new activity's intent; it
        // must point at this backend's third-party login path with a shop id.
        String url = driver.activity().getIntent().getBundleExtra("targetArguments").getString("url");
        assertTrue(url, url.startsWith(backend.getBaseUrl() + "V2/ThirdPartyAuth/Login?shopId="));
    }

    /** Job 5: cancelling the third-party phone verify asks first, then cancels the login. */
    @Test
    public void cancellingPhoneVerifyCancelsTheLogin() throws Exception {
        openLogin();
        // This number leads to phone verification rather than to a password step.
        driver.type("id_et_phone", "0933000111");
        driver.click("Log in");
        waitFor("Cancel login");
        // The pending token is "verify-" followed by the number without its leading zero:
        // 0933000111 gives verify-933000111.
        assertEquals("verify-933000111", AbstractLoginFragment.getLoginManager().getPendingToken());
        driver.click("Cancel login");
        // OK answers the "Cancel the login?" question; after it the pending token is cleared and
        // the question is gone.
        driver.click("OK");
        assertNull(AbstractLoginFragment.getLoginManager().getPendingToken());
        assertFalse(driver.texts().contains("Cancel the login?"));
        // The phone verify closes: the login's first screen shows again.
        assertFalse(driver.texts().contains("Cancel login"));
        assertTrue(driver.texts().contains("Log in with LINE"));
    }
}
