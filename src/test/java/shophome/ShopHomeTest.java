/*
 * Drives the real home screen under Robolectric against a local BackendStandIn server whose JSON
 * state each test edits before opening the screen. Before each test a fresh backend starts and an
 * AppDriver is pointed at its base URL. Tests change the first shop's cmsModules or products,
 * launch the launcher activity and let the driver settle. They then read the visible texts in
 * window order, or find a view by class in the window's tree. Two tests need no launch: one reads
 * analytics labels and one runs a spacing decoration by hand.
 */
package shophome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import backend.BackendStandIn;
import cms.view.ItemSpacingDecoration;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nineyi.R;
import com.nineyi.ShopApplication;
import com.nineyi.product.ProductPageActivity;
import home.labels.MobileHomeLabels;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ShopHomeTest {
    private BackendStandIn backend;
    private AppDriver driver;

    @Before
    public void start() {
        // Started before each test and stopped after it, so each test gets its own backend
        // instance.
        backend = new BackendStandIn().start();
        driver = AppDriver.against(backend.getBaseUrl());
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Returns the live JsonObject inside the backend state, so property edits made on it are what
     * the app later fetches.
     */
    private JsonObject shop() {
        return backend.getState().getAsJsonArray("shops").get(0).getAsJsonObject();
    }

    private void addModule(String json) {
        // Appends after the shop's existing modules, so added modules are placed after the seeded
        // ones.
        shop().getAsJsonArray("cmsModules").add(JsonParser.parseString(json));
    }

    /**
     * Launches the launcher activity and settles; the returned texts follow windows bottom first,
     * then depth-first view order.
     */
    private List<String> openHome() throws Exception {
        driver.start(driver.intentFor(null));
        driver.settle();
        return driver.texts();
    }

    /**
     * Depth-first, pre-order search that returns the first view of the type, or null when the tree
     * has none.
     */
    private <T extends View> T find(Class<T> type, View view) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(type, ((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void buyAgainProductOpensItsPage() throws Exception {
        openHome();
        driver.click("Tea Cup");
        assertEquals(ProductPageActivity.class, driver.activity().getClass());
        assertEquals("Tea Cup", driver.activity().getTitle().toString());
    }

    @Test
    public void homeShowsItsModulesInOrderAndDropsUnknownOnes() throws Exception {
        // An unknown module id, a search module with null attributes and a blog module are
        // appended. The seeded modules must keep their order ahead of the blog, and the unknown
        // one must render nothing.
        addModule("{\"id\":\"NoSuchModule\",\"attributes\":{\"json\":{\"title\":{\"text\":\"Never shown\"}}}}");
        addModule("{\"id\":\"SearchA\",\"attributes\":null}");
        addModule("{\"id\":\"BlogA\",\"attributes\":{\"json\":{\"title\":{\"text\":\"Shop blog\"}}}}");
        List<String> texts = openHome();
        assertTrue(texts.indexOf("Spring Sale") < texts.indexOf("Our teas"));
        assertTrue(texts.indexOf("Our teas") < texts.indexOf("Tea Cup"));
        assertTrue(texts.indexOf("Tea Cup") < texts.indexOf("Shop blog"));
        assertFalse(texts.contains("Never shown"));
    }

    @Test
    public void bannersRotate() throws Exception {
        openHome();
        ViewPager pager = find(ViewPager.class, driver.activity().getWindow().getDecorView());
        int first = pager.getCurrentItem();
        // The pager must start on an even page.
        assertEquals(0, first % 2);
        // Advancing the main looper by 4000 ms must move the pager forward by exactly one page.
        ShadowLooper.idleMainLooper(4000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(first + 1, pager.getCurrentItem());
    }

    @Test
    public void staffBoardCardsTakeTenDpOffTheirCustomSideSpacing() throws Exception {
        addModule("{\"id\":\"BoardA\",\"attributes\":{\"json\":{\"footerText\":\"\",\"cmsSpaceInfo\":"
            + "{\"spacingSetting\":\"custom\",\"paddingLeft\":10,\"paddingRight\":10}}},"
            + "\"salePageIds\":[]}");
        List<String> texts = openHome();
        // An empty footerText makes the board fall back to the default footer string.
        assertTrue(texts.contains(driver.activity().getString(R.string.staffboard_module_footer_default)));
        GridLayout board = find(GridLayout.class, driver.activity().getWindow().getDecorView());
        int width = driver.activity().getResources().getDisplayMetrics().widthPixels;
        int tenDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f,
            driver.activity().getResources().getDisplayMetrics());
        // The custom paddingLeft of 10 is read as ten percent of the screen width, less 10 dp. On
        // a 1080 px screen at density 3 that is 108 - 30 = 78 px.
        assertEquals(width * 10 / 100 - tenDp, board.getPaddingLeft());
    }

    @Test
    public void hotSaleRanksTheBestSellersFirst() throws Exception {
        JsonArray products = shop().getAsJsonArray("products");
        // The third product's sales are raised to 500 before launch. The hot sale list labels its
        // ranks as "n. name".
        products.get(2).getAsJsonObject().addProperty("sold", 500);
        List<String> texts = openHome();
        assertTrue(texts.contains("1. Tea Cup"));
        assertTrue(texts.contains("2. Oolong Tea"));
    }

    @Test
    public void homeSectionsGetTheirAnalyticsLabels() {
        // The label lookups are static and need no launch; driver.app is usable because @Before
        // built the driver. An unrecognised code maps to the empty label.
        assertEquals(driver.app.getString(R.string.ga_label_sp_hotspot_ad), MobileHomeLabels.getGaLabel("MobileHome_SpHotSpotEAd"));
        assertEquals(driver.app.getString(R.string.ga_label_sp_empty), MobileHomeLabels.getGaLabel("MobileHome_Other"));
        assertEquals(driver.app.getString(R.string.fa_old_hotspot_d_text), MobileHomeLabels.getLegacyFaLabel("MobileHome_SpHotSpotFText"));
    }

    @Test
    public void pickerListItemsSitWithoutSpacing() throws Exception {
        openHome();
        RecyclerView list = find(RecyclerView.class, driver.activity().getWindow().getDecorView());
        // The offsets start non-zero, so the check shows that the decoration writes zeros rather
        // than leaving them untouched.
        Rect offsets = new Rect(1, 1, 1, 1);
        new ItemSpacingDecoration().getItemOffsets(offsets, list.getChildAt(0), list, new RecyclerView.State());
        assertEquals(new Rect(0, 0, 0, 0), offsets);
    }
}
