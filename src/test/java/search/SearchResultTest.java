/*
 * Robolectric tests of the search result page against a backend shared by the class. search()
 * starts the main activity and puts the word into the search-result route's extras under
 * TARGET_FIELD. It then navigates from that activity and returns the visible texts. Checks go
 * through the activity's first fragment, a SearchResultFragment, reading its adapter items, list
 * view, layout manager and view model. Sort and filter choices are made with clicks and pick(),
 * and titles() reads the product titles back from the adapter.
 */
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
        // Sends Robolectric's android.util.Log output to standard out, so app logs show in the
        // test console.
        ShadowLog.stream = System.out;
        driver = AppDriver.against(backend.getBaseUrl());
    }

    private List<String> search(String word) throws Exception {
        driver.start(driver.intentFor(null));
        driver.settle();
        com.nineyi.nineyirouter.RouteMeta meta = router.Routes.of(router.Routes.routingSearchResult);
        // The keyword is put into the route's extras before navigate() runs from the main activity
        // just started, and each search() call starts that activity again.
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
        // get(0) takes the first attached fragment as the search page, and the cast fails if
        // another fragment comes first.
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
        driver.click("Grid");
        // The same manager object serves both modes: after Large, its span count reads 1 on this
        // same reference.
        androidx.recyclerview.widget.GridLayoutManager grid = (androidx.recyclerview.widget.GridLayoutManager) page.getProductListView().getLayoutManager();
        assertEquals(2, grid.getSpanCount());
        assertEquals(viewtype.ListViewType.GRID, page.getListViewType());
        assertEquals(searchlayout.SearchLayoutSetting.Mode.GRID, page.getSearchViewModel().getLayoutModeLive().getValue());
        // The count row spans both columns; one decoration, not stacked.
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, page.getProductListView().getItemDecorationCount());
        // Small cards, picture on top, two to a row.
        assertTrue(page.getProductListView().findViewHolderForAdapterPosition(1).itemView instanceof productcard.ProductCardSmallView);
        assertTrue(driver.texts().containsAll(java.util.Arrays.asList("Green Tea", "Oolong Tea")));
        driver.click("Large");
        assertEquals(1, grid.getSpanCount());
        assertEquals(searchlayout.SearchLayoutSetting.Mode.LARGE, page.getSearchViewModel().getLayoutModeLive().getValue());
    }

    private SearchResultFragment page() {
        return (SearchResultFragment) ((androidx.fragment.app.FragmentActivity) driver.activity())
            .getSupportFragmentManager().getFragments().get(0);
    }

    private List<String> titles() {
        List<String> out = new java.util.ArrayList<>();
        // Only ProductItem entries count, so the count row and other rows are skipped, and titles
        // come back in adapter order.
        for (Object item : page().getAdapter().getItems()) {
            if (item instanceof productlist.ProductItem) out.add(((productlist.ProductItem) item).getProduct().getTitle());
        }
        return out;
    }

    /** Picks a row of the list dialog shown last. */
    private void pick(String text) throws Exception {
        // Casts the latest dialog to an androidx AlertDialog; every row whose toString equals the
        // text is clicked, with a null view.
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
        // Highest price first: Oolong Tea at $150 comes before Green Tea at $120, with Tea Cup
        // above both.
        assertEquals(java.util.Arrays.asList("Tea Cup", "Oolong Tea", "Green Tea"), titles());
        assertTrue(driver.texts().contains("Price: high to low"));
        // A category narrows the list and counts as one filter.
        driver.click("Drinks (2)");
        // Drinks keeps the two teas, still in high-to-low order.
        assertEquals(java.util.Arrays.asList("Oolong Tea", "Green Tea"), titles());
        assertTrue(driver.texts().toString(), driver.texts().contains("Filter(1)"));
        // A second tap clears it.
        driver.click("Drinks (2)");
        assertEquals(java.util.Arrays.asList("Tea Cup", "Oolong Tea", "Green Tea"), titles());
        // With no filter set, the button text is plain Filter, without a count.
        assertTrue(driver.texts().toString(), driver.texts().contains("Filter"));
        // A third tap selects Drinks again, so the filter button reads Filter(1) for the next
        // click.
        driver.click("Drinks (2)");
        // The filter is a tab per kind; a pay type narrows it further: two filters.
        driver.click("Filter(1)");
        assertTrue(driver.texts().toString(), driver.texts().containsAll(java.util.Arrays.asList("Payment", "Shipping")));
        driver.click("ATM transfer");
        // The ATM transfer pay type, added on top of Drinks, leaves only Oolong Tea.
        assertEquals(java.util.Arrays.asList("Oolong Tea"), titles());
        assertTrue(driver.texts().toString(), driver.texts().contains("Filter(2)"));
        // The shipping tab's types: a third filter.
        driver.click("Shipping");
        driver.click("Store pickup");
        // Store pickup leaves the list unchanged yet raises the count to 3, so the count follows
        // the selections, not how many products drop out.
        assertEquals(java.util.Arrays.asList("Oolong Tea"), titles());
        assertTrue(driver.texts().toString(), driver.texts().contains("Filter(3)"));
    }

    @Test
    public void aWordNoneCarriesShowsRecommendationsAndHotTags() throws Exception {
        // This first search puts oolong in the recent searches, ahead of the coffee search that
        // follows.
        search("oolong");
        List<String> texts = search("coffee");
        assertTrue(texts.toString(), texts.contains("No products match this word."));
        // The best sellers are recommended; the shop's hot keywords are tags.
        // A Compose grid of the recommended products.
        assertTrue(texts.toString(), java.util.Collections.indexOfSubList(texts, java.util.Arrays.asList("Oolong Tea", "$150", "Green Tea", "$120", "Tea Cup")) >= 0);
        // tea and cup are the shop's hot keywords, shown as tags.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("tea", "cup")));
        // The words searched last, newest first.
        assertTrue(texts.toString(), java.util.Collections.indexOfSubList(texts, java.util.Arrays.asList("Recent searches", "coffee", "oolong")) >= 0);
        // Tapping a tag searches its word, here finding Tea Cup alone.
        driver.click("cup");
        assertEquals(java.util.Arrays.asList("Tea Cup"), titles());
        // The new word's own categories.
        assertTrue(driver.texts().toString(), driver.texts().contains("Tableware (1)"));
        // A recent search searches its word again.
        search("coffee");
        // oolong finds only Oolong Tea.
        driver.click("oolong");
        assertEquals(java.util.Arrays.asList("Oolong Tea"), titles());
    }

    @Test
    public void ownProductsShowTheirPictureAndComingSoon() throws Exception {
        // The product's picture, at a web address.
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A 4x4 PNG built in memory, which the server below sends.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, and the product's picture address reads it back
        // with getAddress().getPort().
        com.sun.net.httpserver.HttpServer pics = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("localhost", 0), 0);
        pics.createContext("/", ex -> {
            // Every path gets status 200, a length of png.size() and the same PNG bytes.
            ex.sendResponseHeaders(200, png.size());
            ex.getResponseBody().write(png.toByteArray());
            ex.close();
        });
        pics.start();
        // The product goes into the first shop's product array in the backend's live state, so the
        // search below finds it.
        com.google.gson.JsonArray products = backend.getState().getAsJsonArray("shops").get(0).getAsJsonObject().getAsJsonArray("products");
        com.google.gson.JsonObject kettle = new com.google.gson.Gson().fromJson(
            "{salePageId: 104, title: 'Kettle', price: 900, sold: 0, isComingSoon: true, picList: ['http://localhost:" + pics.getAddress().getPort() + "/kettle.png']}", com.google.gson.JsonObject.class);
        products.add(kettle);
        try {
            List<String> texts = search("kettle");
            assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Kettle", "Coming soon")));
            // The default mode shows list cards, and position 1 is the first product after the
            // count row.
            productcard.ProductCardListView card = (productcard.ProductCardListView) page().getProductListView().findViewHolderForAdapterPosition(1).itemView;
            // Settles at most 10 times, stopping as soon as the picture has loaded.
            for (int i = 0; i < 10 && card.getImageView().getDrawable() == null; i++) driver.settle();
            assertTrue(card.getImageView().getDrawable() != null);
        } finally {
            // The backend is shared across the class, so the kettle is removed and the picture
            // server stopped even if an assertion failed.
            products.remove(kettle);
            pics.stop(0);
        }
    }
}
