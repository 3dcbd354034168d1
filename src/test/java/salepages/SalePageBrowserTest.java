/*
 * Robolectric tests for the sale-page category browser, reached through a salepagecategory link.
 * The backend is started once per class. Before each test, a new driver opens the link and
 * dismisses the Close and Later popups when they show. Tests click tabs, the service-type
 * drop-down and the sort button, then read the visible texts in order. Views are found by walking
 * every window's view tree: find() searches depth first by predicate, find(roots, text) by exact
 * text, and findList() returns the shown vertical list that drag() pulls with a touch gesture.
 */
package salepages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendStandIn;
import java.util.List;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class SalePageBrowserTest {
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
    public void openBrowser() throws Exception {
        driver = AppDriver.against(backend.getBaseUrl());
        driver.start(driver.intentFor("https://shop.localhost/v2/official/salepagecategory"));
        driver.settle();
        List<String> texts = driver.texts();
        // Each popup is closed only if shown, and texts are read again after the first close,
        // since the list taken before it no longer matches the screen.
        if (texts.contains("Close")) driver.click("Close");
        if (driver.texts().contains("Later")) driver.click("Later");
    }

    @Test
    public void theServiceTypesShowAsTabsWithTheirSalePages() {
        List<String> texts = driver.texts();
        // Passing texts.toString() as the message makes a failure print every visible text.
        assertTrue(texts.toString(), texts.contains("Home delivery") && texts.contains("Store pickup"));
        // The first category of home delivery, by sales.
        assertTrue(texts.toString(), texts.indexOf("Oolong Tea") < texts.indexOf("Green Tea") && texts.contains("Tea Cup"));
    }

    @Test
    public void theDropDownAndTheCategoryTabsChangeWhatIsListed() throws Exception {
        driver.click("Tableware");
        List<String> tableware = driver.texts();
        // The Tableware tab lists Tea Cup and drops the tea items of the first category.
        assertTrue(tableware.toString(), tableware.contains("Tea Cup"));
        assertFalse(tableware.toString(), tableware.contains("Green Tea"));

        driver.click("Home delivery ▾");
        driver.click("Store pickup");
        List<String> pickup = driver.texts();
        // After the pick, the drop-down label reads Store pickup ▾ and that service type's
        // categories, such as Drinks, replace those of home delivery.
        assertTrue(pickup.toString(), pickup.contains("Store pickup ▾") && pickup.contains("Drinks") && pickup.contains("Green Tea"));
        assertFalse(pickup.toString(), pickup.contains("Tea Cup"));
    }

    @Test
    public void sortingByPriceReordersEveryPage() throws Exception {
        driver.click("Recommended");
        driver.click("Price: low to high");
        List<String> delivery = driver.texts();
        // Ascending price puts Green Tea first, then Oolong Tea, then Tea Cup.
        assertTrue(delivery.toString(), delivery.indexOf("Green Tea") < delivery.indexOf("Oolong Tea")
            && delivery.indexOf("Oolong Tea") < delivery.indexOf("Tea Cup"));

        driver.click("Store pickup");
        List<String> pickup = driver.texts();
        // The price order still holds on the Store pickup tab, so the sort carries across service
        // types.
        assertTrue(pickup.toString(), pickup.contains("Drinks") && pickup.indexOf("Green Tea") < pickup.indexOf("Oolong Tea"));
    }

    @Test
    public void shareSendsTheCategoryLink() {
        find(driver.windows(), "Share").performClick();
        // The shadow application records started intents; the chooser wraps the send intent in
        // EXTRA_INTENT, whose EXTRA_TEXT is the category link.
        Intent chooser = shadowOf(driver.app).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://shop.localhost/v2/official/salepagecategory/11", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pullingUpAtTheEndOpensTheNextCategoryAndAShortPullDoesNot() throws Exception {
        assertTrue(driver.texts().contains("Pull up for the next category"));
        // A 10px pull keeps the current category, so Green Tea is still listed; a 250px pull swaps
        // to the next one, bringing in Tea Cup and removing Green Tea.
        drag(-10);
        assertTrue(driver.texts().contains("Green Tea"));
        drag(-250);
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.contains("Tea Cup"));
        assertFalse(texts.toString(), texts.contains("Green Tea"));
    }

    private void drag(float dy) throws Exception {
        RecyclerView list = findList(driver.windows());
        long t = SystemClock.uptimeMillis();
        // Down at y 300, then move and up at 300 + dy, 10 ms apart; a negative dy moves the finger
        // upward, which makes this a pull up.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 300 + dy, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
        driver.settle();
    }

    private static RecyclerView findList(List<View> roots) {
        for (View root : roots) {
            // The sale-page list, not the pager's own horizontal list.
            View found = find(root, v -> v instanceof RecyclerView && v.isShown()
                && ((RecyclerView) v).getLayoutManager().canScrollVertically());
            if (found != null) return (RecyclerView) found;
        }
        // Fails the calling test when no window holds a shown, vertically scrolling list.
        throw new AssertionError("no list");
    }

    private static View find(List<View> roots, String text) {
        for (View root : roots) {
            // contentEquals compares the CharSequence content, so styled text matches too, but
            // only as an exact whole string.
            View found = find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
            if (found != null) return found;
        }
        throw new AssertionError("no " + text);
    }

    private static View find(View v, java.util.function.Predicate<View> match) {
        // Preorder: the view itself is tested before its children, and the first match in child
        // order wins; null means nothing at or below v matched.
        if (match.test(v)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }
}
