/*
 * Drives the member zone through AppDriver against a BackendStandIn and checks what each entry
 * page shows or opens. Before each test, setup marks the member preferences as logged in. Tests
 * that need a real login call logIn, which clears that flag and goes through the login screen
 * instead. open reaches an entry by opening the zone, scrolling its list until the entry's text
 * shows, tapping it and settling until an awaited text appears, then returns the visible texts.
 * Some tests first change the backend's state JSON to steer what a page receives.
 */
package memberzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.callbacks.IdRes2;
import backend.BackendStandIn;
import com.google.gson.JsonObject;
import com.nineyi.R;
import com.nineyi.web.WebViewContentActivity;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import prefs.PrefsProvider;
import prefs.PrefsType;
import tools.AppDriver;

/** The member zone's pages that read the member from the web API. */
@RunWith(RobolectricTestRunner.class)
public class MemberZonePagesTest {
    /**
     * Built with the test instance, and JUnit creates a new instance for each test method, so
     * every test gets its own backend and state; stopBackend closes it afterwards.
     */
    private final BackendStandIn backend = new BackendStandIn().start();
    private AppDriver driver;

    @Before
    public void startApp() throws Exception {
        driver = AppDriver.against(backend.getBaseUrl());
        // commit writes synchronously, unlike apply, so the flag is stored before any activity
        // starts and reads it.
        driver.app.getSharedPreferences("member", Context.MODE_PRIVATE).edit().putBoolean("logged_in", true).commit();
    }

    /** Logs Amy in with her phone and password on the login screen. */
    private void logIn() throws Exception {
        // Clears the flag that startApp set, so the logged-in state comes from this pass through
        // the login screen.
        driver.app.getSharedPreferences("member", Context.MODE_PRIVATE).edit().putBoolean("logged_in", false).commit();
        driver.start(driver.intentFor("com.nineyi.module.login.LoginMainActivity"));
        driver.logIn("0912345678", "amy12345");
        driver.settle();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private JsonObject member() {
        // Gson hands back the object inside the state tree, so adding a property to it, as the
        // referral test does, changes what the backend serves.
        return backend.getState().getAsJsonObject("member");
    }

    private void openMemberZone() throws Exception {
        driver.start(driver.intentFor("shopapp://member"));
        // Settles for at most 20 rounds and stops early once "Reward points" is visible, which
        // marks the zone as loaded. A zone that never loads shows up as a failed assertion rather
        // than an endless wait.
        for (int i = 0; i < 20 && !driver.texts().contains("Reward points"); i++) driver.settle();
    }

    private List<String> open(String entry, String awaited) throws Exception {
        openMemberZone();
        // The content fragment's root view must be the list itself; any other root makes this cast
        // fail.
        RecyclerView list = (RecyclerView) ((FragmentActivity) driver.activity()).getSupportFragmentManager()
            .findFragmentById(IdRes2.content_frame).getView();
        // RecyclerView binds only rows near the screen, so this scrolls one position at a time
        // until the entry's text is visible. The loop also stops at the adapter's item count.
        for (int position = 0; position < list.getAdapter().getItemCount() && !driver.texts().contains(entry); position++) {
            list.scrollToPosition(position);
            driver.settle();
        }
        driver.click(entry);
        for (int i = 0; i < 20 && !driver.texts().contains(awaited); i++) driver.settle();
        return driver.texts();
    }

    @Test
    public void regularOrderShowsTheAccountsLatestOrder() throws Exception {
        logIn();
        List<String> texts = open("Regular order", "Last order TG0002");
        assertTrue(texts.toString(), texts.containsAll(List.of("Last order TG0002", "Green tea", "Tea cup", "Total NT$450")));
    }

    @Test
    public void regularOrderOfAnotherAccountHasNone() throws Exception {
        // Instead of logging in, this writes another account's email into the BrivaNor
        // preferences, and that account must have no order.
        PrefsProvider.get(driver.app, PrefsType.BrivaNor).edit().putString("com.login.member.email", "ben@example.com").commit();
        List<String> texts = open("Regular order", "No order yet");
        assertTrue(texts.toString(), texts.contains("No order yet"));
    }

    @Test
    public void aPasswordLoginMayChangeThePassword() throws Exception {
        logIn();
        open("Change password", "Change password");
        // The awaited text equals the entry text, so the page is told apart by its fragment's
        // class name in the screen description.
        assertTrue(driver.describe(), driver.describe().contains("BrivaNorChangePasswordFragment"));
    }

    @Test
    public void questionsAndShoppingGuideOpenTheirPages() throws Exception {
        open("Questions", "Questions");
        assertTrue(driver.describe(), driver.describe().contains("QuestionInsertFragment"));
        // open starts the zone again from its deep link, so the second entry is reached from a
        // fresh zone rather than from the questions page.
        open("Shopping guide", "Shopping guide");
        assertEquals(WebViewContentActivity.class, driver.activity().getClass());
    }

    @Test
    public void theSpendingOpensTheMembersOrders() throws Exception {
        openMemberZone();
        // The spending amount is itself tappable and leads to the web content activity rather than
        // to a page of the zone.
        driver.click("NT$1,250");
        assertEquals(WebViewContentActivity.class, driver.activity().getClass());
    }

    @Test
    public void memberDetailsShowContactTierCardAndStamps() throws Exception {
        List<String> texts = open("Member details", "Stamps 3 of 10");
        assertTrue(texts.toString(), texts.containsAll(List.of("Amy Chen", "amy@example.com", "0912345678", "Silver", "120 points", "Card VIP0000777, App card", "Stamps 3 of 10")));
    }

    @Test
    public void memberDetailsLeaveOutTheCardsWhileTheShopHidesMembershipCards() throws Exception {
        // Turns off the membership-card display in the backend before the page loads, so no
        // visible text may begin with "Card ".
        backend.getState().getAsJsonObject("memberCardSettings").getAsJsonObject("display").addProperty("isEnableMembershipCard", false);
        List<String> texts = open("Member details", "Stamps 3 of 10");
        assertTrue(texts.toString(), texts.contains("Amy Chen") && texts.stream().noneMatch(t -> t.startsWith("Card ")));
    }

    @Test
    public void storePurchasesCountOnlyStoreTrades() throws Exception {
        List<String> texts = open("Store purchases", "1 store purchases, NT$800 in all");
        assertTrue(texts.toString(), texts.contains("1 store purchases, NT$800 in all"));
    }

    @Test
    public void rewardPointsShowTheBalanceAndRewardsWithinIt() throws Exception {
        openMemberZone();
        driver.click("Reward points");
        // Waits until a reward row has loaded before reading the balance line, so the check runs
        // after the page's data has arrived.
        for (int i = 0; i < 20 && !driver.texts().contains("Tea cup: 300 points"); i++) driver.settle();
        assertTrue(driver.texts().toString(), driver.texts().contains("You have 120 points, enough for 1 rewards"));
    }

    @Test
    public void aPickedPhotoBecomesTheMembersPhoto() throws Exception {
        openMemberZone();
        Activity activity = driver.activity();
        // The long click starts a content picker; Robolectric records the started activity instead
        // of running it.
        activity.findViewById(R.id.member_photo_edit_area).performLongClick();
        driver.settle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Returns a content URI as the picker's result, as the system would after a pick.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos/7")));
        // The photo is saved asynchronously, so this settles for up to 20 rounds until the
        // backend's photoUrl equals the picked URI.
        for (int i = 0; i < 20 && !member().get("photoUrl").getAsString().equals("content://photos/7"); i++) driver.settle();
        assertEquals("content://photos/7", member().get("photoUrl").getAsString());
    }

    @Test
    public void aBoundRefereeAddsTheEmployeeReferralEntry() throws Exception {
        // Binding a referee code on the member makes the employee referral entry appear. Its
        // awaited text is the referee's name and code, separated by a blank line.
        member().addProperty("refereeCode", "E1002");
        List<String> texts = open("Employee referral", "Ben Wu\n\nE1002");
        assertTrue(texts.toString(), texts.contains("Ben Wu\n\nE1002"));
    }
}
