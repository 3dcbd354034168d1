/*
 * Tests the loyalty point page against the backend, with the member marked as logged in before
 * each start. The tests cover opening the page from the member zone, its totals and first trades,
 * loading more, switching cards, pull to refresh, opening a trade's order, and reloading after a
 * failed load. cards() returns the backend's live card array, so edits to it change later
 * responses; records() finds the trade list by id anywhere in the window.
 */
package loyaltypoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.callbacks.IdRes2;
import backend.BackendStandIn;
import com.google.gson.JsonArray;
import com.nineyi.web.WebViewContentActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class LoyaltyPointTest {
    private final BackendStandIn backend = new BackendStandIn().start();
    private AppDriver driver;

    @Before
    public void startApp() throws Exception {
        driver = AppDriver.against(backend.getBaseUrl());
        // commit() writes synchronously, so the app finds the member logged in when it starts.
        driver.app.getSharedPreferences("member", Context.MODE_PRIVATE).edit().putBoolean("logged_in", true).commit();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private void waitFor(String text) throws Exception {
        for (int i = 0; i < 20 && !driver.texts().contains(text); i++) driver.settle();
        // Polls up to twenty settles, then asserts with a message naming the missing text and
        // everything on screen.
        assertTrue(text + " not in " + driver.texts(), driver.texts().contains(text));
    }

    private JsonArray cards() {
        // Gson returns the array held in the state itself, not a copy, so changes made through it
        // reach the backend's data.
        return backend.getState().getAsJsonObject("member").getAsJsonObject("loyalty").getAsJsonArray("cards");
    }

    /** The trade record list: the first page of the pager. */
    private RecyclerView records() {
        // The search starts from the decor view, so the list is found wherever the pager placed
        // it.
        View root = driver.activity().getWindow().getDecorView();
        return root.findViewById(IdRes2.rv_pull_to_refresh);
    }

    @Test
    public void theMemberZoneOpensThePage() throws Exception {
        driver.start(driver.intentFor("shopapp://member"));
        waitFor("Loyalty points");
        driver.click("Loyalty points");
        // The value 350 shows that the default card's points have loaded; the card label is then
        // checked.
        waitFor("350");
        assertTrue(driver.texts().contains("App card LP-APP-0001"));
    }

    @Test
    public void pageShowsTotalExpiringPointsAndFirstTrades() throws Exception {
        driver.start(driver.intentFor("shopapp://loyaltypoint"));
        waitFor("350");
        assertTrue(driver.texts().toString(), driver.texts().contains("200"));
        assertTrue(driver.texts().contains("App card LP-APP-0001"));
        assertTrue(driver.texts().contains("Trade records") && driver.texts().contains("Valid points"));
        assertTrue(driver.texts().contains("Promotion") && driver.texts().contains("+10"));
        // The first page holds twenty trades.
        assertEquals(20, records().getAdapter().getItemCount());
    }

    @Test
    public void loadMoreAddsTheNextPageAndSwitchingCardShowsItsPoints() throws Exception {
        driver.start(driver.intentFor("shopapp://loyaltypoint"));
        waitFor("350");
        records().scrollToPosition(19);
        // Scrolling to the last of the twenty loads the next page; the loop settles until the
        // count moves off 20.
        for (int i = 0; i < 20 && records().getAdapter().getItemCount() == 20; i++) driver.settle();
        // 22 trades and the footer once all are loaded
        assertEquals(23, records().getAdapter().getItemCount());

        // The card picker opens from the current card's label, and choosing the store card loads
        // that card's points.
        driver.click("App card LP-APP-0001");
        driver.click("Store card LP-STORE-0002");
        waitFor("60");
        assertTrue(driver.texts().toString(), driver.texts().contains("Store card LP-STORE-0002"));
        assertTrue(driver.texts().contains("Never expire"));
        // The store card has three list items.
        assertEquals(3, records().getAdapter().getItemCount());

        // Pull to refresh reloads the selected card
        com.google.gson.JsonObject lot = new com.google.gson.JsonObject();
        // Adds a 40-point lot to the second card in the backend, so after a refresh that card's
        // shown total goes from 60 to 100.
        lot.addProperty("points", 40);
        lot.addProperty("expireTime", 1798732800000L);
        cards().get(1).getAsJsonObject().getAsJsonArray("lots").add(lot);
        // Climbs the parents from the list to the refresh listener, and calls onRefresh directly
        // in place of a swipe gesture.
        View parent = (View) records().getParent();
        while (!(parent instanceof SwipeRefreshLayout.OnRefreshListener)) parent = (View) parent.getParent();
        ((SwipeRefreshLayout.OnRefreshListener) parent).onRefresh();
        waitFor("100");
    }

    @Test
    public void tappingATradeOpensItsOrderDetail() throws Exception {
        driver.start(driver.intentFor("shopapp://loyaltypoint"));
        waitFor("350");
        // The newest trade is a promotion, with no order to open
        records().findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.settle();
        // A promotion row has no order, so the tap must not open the web view.
        assertTrue(driver.activity().getClass() != WebViewContentActivity.class);
        // The second newest trade is a purchase with an order
        records().scrollToPosition(1);
        driver.settle();
        records().findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.settle();
        assertEquals(WebViewContentActivity.class, driver.activity().getClass());
    }

    @Test
    public void aFailedLoadOffersReload() throws Exception {
        // The deep copy keeps the cards while the live array is emptied; with no cards the page
        // shows its load failure, and adding them back before Reload lets the next load succeed.
        JsonArray saved = cards().deepCopy();
        while (cards().size() > 0) cards().remove(0);
        driver.start(driver.intentFor("shopapp://loyaltypoint"));
        waitFor("The loyalty points could not be loaded.");
        cards().addAll(saved);
        driver.click("Reload");
        waitFor("350");
    }
}
