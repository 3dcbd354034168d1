/*
 * Two end-to-end tests of the staff board pages against one backend shared by the class. The first
 * replaces the second home module with a one-card staff board. It opens a card, goes back and
 * follows See more to the full list, then narrows the list by store. The second opens the list
 * straight from the router on a fixed 360x640 dp mdpi screen with native graphics. It checks tab
 * bar height, button text wrapping, title contrast and the selected-filter state. Finally it adds
 * a post to the backend state and expects it to appear only after Reload.
 */
package staffboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nineyi.ShopApplication;
import android.util.TypedValue;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import app.callbacks.IdRes2;
import androidx.fragment.app.FragmentActivity;
import com.nineyi.staffboard.StaffBoardListFragment;
import java.util.List;
import router.Routes;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class StaffBoardListTest {
    /**
     * Shared across both tests; the first test's edits to cmsModules and closedMessage stay in
     * place for whichever test runs later, since nothing restores them.
     */
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() {
        backend = new BackendStandIn().start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void seeMoreOpensTheListAndAFilterNarrowsIt() throws Exception {
        // Must be set before the driver's onCreate call below.
        System.setProperty("api.base.url", backend.getBaseUrl());
        JsonObject shop = backend.getState().getAsJsonArray("shops").get(0).getAsJsonObject();
        // Cleared so the launch is not held on the welcome screen's closed message.
        shop.addProperty("closedMessage", "");
        // A staff board with one card, right under the banners so that its footer shows.
        shop.getAsJsonArray("cmsModules").set(1, JsonParser.parseString(
            "{\"id\":\"BoardA\",\"staffBoardIds\":[1],\"attributes\":{\"json\":{\"footerText\":\"\"}}}"));
        AppDriver driver = new AppDriver();
        ((ShopApplication) driver.app).onCreate();
        driver.start(driver.intentFor(null));
        driver.settle();

        // Two prompts over the home screen are dismissed in turn; click throws if either label is
        // not visible.
        driver.click("Close");
        driver.click("Later");
        // A card opens its page.
        driver.click("My spring tea picks");
        // A card opens the generic fragment holder activity, compared by name.
        assertEquals("com.nineyi.ContentFragmentHolderActivity", driver.activity().getClass().getName());
        assertTrue(driver.texts().toString(), driver.texts().containsAll(List.of("Staff board", "My spring tea picks", "Amy")));
        // Back returns to the home screen, where See more is then clicked.
        driver.back();
        driver.click("See more");
        List<String> all = driver.texts();
        assertTrue(all.toString(), all.contains("Cups I use every day") && all.contains("A gift box for friends"));

        // Opening the store filter and picking Taichung must keep two posts, drop one and show
        // Taichung on the button.
        driver.click("All stores");
        driver.click("Taichung");
        List<String> taichung = driver.texts();
        assertTrue(taichung.toString(), taichung.contains("How I brew oolong") && taichung.contains("A gift box for friends"));
        assertFalse(taichung.toString(), taichung.contains("Cups I use every day"));
        assertTrue(taichung.toString(), taichung.contains("Taichung"));
    }

    /**
     * A fixed mdpi screen (1 px per dp) and native graphics give real layout sizes and text
     * measurements for the size checks below.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theObserverFillsTheTabBarAndReloadAndDismissWork() throws Exception {
        System.setProperty("api.base.url", backend.getBaseUrl());
        AppDriver driver = AppDriver.against(backend.getBaseUrl());
        driver.start(driver.intentFor(null));
        driver.settle();
        // Opens the list through the router, without going through the home module.
        Routes.of(Routes.routingStaffBoardList).navigate(driver.activity(), null);
        driver.settle();
        List<String> shown = driver.texts();
        assertTrue(shown.toString(), shown.containsAll(List.of("Staff board", "All stores", "All staff", "All categories", "Reload", "My spring tea picks")));

        // The first filter button opens its dropdown; dismissing it clears the open filter.
        StaffBoardListFragment page = (StaffBoardListFragment) ((FragmentActivity) driver.activity()).getSupportFragmentManager()
            .getFragments().stream().filter(f -> f instanceof StaffBoardListFragment).findFirst().get();
        // The tab bar is as high as its buttons, so the cards start on screen, and Reload shows its whole word.
        TextView reload = page.getReloadButton().getValue();
        // The tab bar must take under a quarter of the fragment's height; for a 600 px view the
        // bar must stay under 150 px.
        assertTrue(page.tabBar().getHeight() + " of " + page.requireView().getHeight(), page.tabBar().getHeight() < page.requireView().getHeight() / 4);
        // measureText gives the word's width in the button's own paint, so a narrower button would
        // clip or wrap "Reload".
        assertTrue(reload.getWidth() + " px", reload.getWidth() >= reload.getPaint().measureText("Reload"));
        // Each filter label breaks only between words.
        for (TextView button : List.of(page.getFirstButton().getValue(), page.getSecondButton().getValue(), page.getThirdButton().getValue())) {
            // For every line but the last, the character before the line end must be a space;
            // getLineEnd is exclusive, hence the - 1.
            for (int line = 0; line < button.getLayout().getLineCount() - 1; line++) {
                assertEquals(button.getText().toString(), ' ', button.getText().charAt(button.getLayout().getLineEnd(line) - 1));
            }
        }
        // The title reads on the action bar's colour.
        TextView title = driver.activity().findViewById(IdRes2.actionbar_shop_text);
        TypedValue bar = new TypedValue();
        driver.activity().getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, bar, true);
        // 4.5:1 is the WCAG minimum contrast ratio for normal-size text; bar.data holds the
        // resolved primary colour.
        assertTrue(ColorUtils.calculateContrast(title.getCurrentTextColor(), bar.data) >= 4.5);
        driver.click("All stores");
        // Clicking the first filter button marks filter 0 as open, and clicking its dropdown again
        // dismisses it and clears the value to null.
        assertEquals(Integer.valueOf(0), page.getListViewModel().getSelectedFilter().getValue());
        page.firstDropdown().performClick();
        assertNull(page.getListViewModel().getSelectedFilter().getValue());

        // A post added at the stand-in shows after the reload button.
        JsonObject post = backend.getState().getAsJsonArray("shops").get(0).getAsJsonObject().getAsJsonArray("staffBoard").get(0).getAsJsonObject().deepCopy();
        post.addProperty("id", 99);
        post.addProperty("title", "Fresh from the stand-in");
        backend.getState().getAsJsonArray("shops").get(0).getAsJsonObject().getAsJsonArray("staffBoard").add(post);
        // The list still shows what it loaded earlier, until Reload fetches again.
        assertFalse(driver.texts().contains("Fresh from the stand-in"));
        driver.click("Reload");
        assertTrue(driver.texts().toString(), driver.texts().contains("Fresh from the stand-in"));
    }
}
