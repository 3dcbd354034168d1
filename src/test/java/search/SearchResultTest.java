package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;
import com.nineyi.ShopApplication;
import com.nineyi.search.result.SearchResultFragment;
import java.util.List;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class SearchResultTest {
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
    public void startApp() {
        ShadowLog.stream = System.out;
        driver = AppDriver.against(backend.getBaseUrl());
    }

    private List<String> search(String word) throws Exception {
        driver.start(driver.intentFor(null));
        driver.settle();
        com.nineyi.nineyirouter.RouteMeta meta = router.Routes.of(router.Routes.routingSearchResult);
        meta.getExtras().putString(registryimpl.TargetRegistryImpl.TARGET_FIELD, word);
        meta.navigate(driver.activity(), null);
        driver.settle();
        return driver.texts();
    }

    @Test
    public void aKeywordShowsItsProductsAndCount() throws Exception {
        List<String> texts = search("tea");
        assertTrue(texts.toString(), texts.contains("Search: tea"));
        assertTrue(texts.toString(), texts.contains("Found 3 products"));
        assertTrue(texts.toString(), texts.contains("Green Tea") && texts.contains("$120"));
        SearchResultFragment page = (SearchResultFragment) ((androidx.fragment.app.FragmentActivity) driver.activity())
            .getSupportFragmentManager().getFragments().get(0);
        // The count row and the three products carrying the word.
        assertEquals(4, page.getAdapter().getItemCount());
    }

    @Test
    public void theLayoutSwitchSetsTheColumnsAndTheMode() throws Exception {
        search("tea");
        SearchResultFragment page = (SearchResultFragment) ((androidx.fragment.app.FragmentActivity) driver.activity())
            .getSupportFragmentManager().getFragments().get(0);
        androidx.camera.camera2.internal.compat.workaround.FragmentCallbackAdapter layoutSwitch =
            new androidx.camera.camera2.internal.compat.workaround.FragmentCallbackAdapter(page);
        layoutSwitch.onLayoutChanged(productlayout.ProductLayout.GRID);
        driver.settle();
        androidx.recyclerview.widget.GridLayoutManager grid = (androidx.recyclerview.widget.GridLayoutManager) page.getProductListView().getLayoutManager();
        assertEquals(2, grid.getSpanCount());
        assertEquals(viewtype.ListViewType.GRID, page.getListViewType());
        assertEquals(searchlayout.SearchLayoutSetting.Mode.GRID, page.getSearchViewModel().getLayoutModeLive().getValue());
        // The count row spans both columns; one decoration, not stacked.
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, page.getProductListView().getItemDecorationCount());
        layoutSwitch.onLayoutChanged(productlayout.ProductLayout.LARGE);
        assertEquals(1, grid.getSpanCount());
        assertEquals(searchlayout.SearchLayoutSetting.Mode.LARGE, page.getSearchViewModel().getLayoutModeLive().getValue());
    }

    private SearchResultFragment page() {
        return (SearchResultFragment) ((androidx.fragment.app.FragmentActivity) driver.activity())
            .getSupportFragmentManager().getFragments().get(0);
    }

    private List<String> titles() {
        List<String> out = new java.util.ArrayList<>();
        for (Object item : page().getAdapter().getItems()) {
            if (item instanceof productlist.ProductItem) out.add(((productlist.ProductItem) item).getProduct().getTitle());
        }
        return out;
    }

    /** Picks a row of the list dialog shown last. */
    private void pick(String text) throws Exception {
        android.widget.ListView list = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(list.getItemAtPosition(i).toString())) list.performItemClick(null, i, list.getItemIdAtPosition(i));
        }
        driver.settle();
    }

    @Test
    public void aSortOrderAndFiltersReloadTheList() throws Exception {
        search("tea");
        driver.click("Recommended");
        pick("Price: high to low");
        assertEquals(java.util.Arrays.asList("Tea Cup", "Oolong Tea", "Green Tea"), titles());
        assertTrue(driver.texts().contains("Price: high to low"));
        // A category narrows the list and counts as one filter.
        driver.click("Drinks (2)");
        assertEquals(java.util.Arrays.asList("Oolong Tea", "Green Tea"), titles());
        assertTrue(driver.texts().toString(), driver.texts().contains("Filter(1)"));
        // The filter is a tab per kind; a pay type narrows it further: two filters.
        driver.click("Filter(1)");
        assertTrue(driver.texts().toString(), driver.texts().containsAll(java.util.Arrays.asList("Payment", "Shipping")));
        driver.click("ATM transfer");
        assertEquals(java.util.Arrays.asList("Oolong Tea"), titles());
        assertTrue(driver.texts().toString(), driver.texts().contains("Filter(2)"));
        // The shipping tab's types: a third filter.
        driver.click("Shipping");
        driver.click("Store pickup");
        assertEquals(java.util.Arrays.asList("Oolong Tea"), titles());
        assertTrue(driver.texts().toString(), driver.texts().contains("Filter(3)"));
    }

    @Test
    public void aWordNoneCarriesShowsRecommendationsAndHotTags() throws Exception {
        List<String> texts = search("coffee");
        assertTrue(texts.toString(), texts.contains("No products match this word."));
        // The best sellers are recommended; the shop's hot keywords are tags.
        // A Compose grid of the recommended products.
        assertTrue(texts.toString(), java.util.Collections.indexOfSubList(texts, java.util.Arrays.asList("Oolong Tea", "$150", "Green Tea", "$120", "Tea Cup")) >= 0);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("tea", "cup")));
        driver.click("cup");
        assertEquals(java.util.Arrays.asList("Tea Cup"), titles());
    }
}
