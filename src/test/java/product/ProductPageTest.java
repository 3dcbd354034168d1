/*
 * Opens ProductPageActivity for given sale page ids and checks its delivery section, its
 * promotions dialog, and its share and close actions. One backend serves the whole class and is
 * started and stopped in the class hooks, while each test gets a new AppDriver pointed at it. The
 * delivery test reads Robolectric's captured log for the analytics screen event. The promotions
 * test rebinds a dialog row by hand to see how the gift views react to a gift in stock.
 */
package product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendStandIn;
import com.nineyi.ContentFragmentHolderActivity;
import com.nineyi.product.ProductPageActivity;
import com.nineyi.product.firstscreen.model.ProductApplicableActivityDetailModel;
import java.util.ArrayList;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import product.activity.ActivityViewHolder;
import tools.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class ProductPageTest {
    /**
     * Static because JUnit's class hooks are static; any state a test changes on it stays for the
     * later tests in this class.
     */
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
    public void pointAtBackend() {
        driver = AppDriver.against(backend.getBaseUrl());
    }

    private void open(int salePageId, String title) throws Exception {
        // The sale page id selects the product the backend serves, and the title travels beside it
        // as an extra.
        driver.start(new Intent(driver.app, ProductPageActivity.class)
            .putExtra(ProductPageActivity.SALE_PAGE_ID, salePageId)
            .putExtra(ProductPageActivity.TITLE, title));
        driver.settle();
    }

    @Test
    public void aProductShowsItsDeliveryAndTracksTheDeliveryScreen() throws Exception {
        open(102, "Oolong Tea");
        assertTrue(driver.describe(), driver.texts().containsAll(java.util.List.of("Oolong Tea", "$150", "Delivery", "Home delivery", "Store pickup")));
        // Screen tracking is checked through log lines tagged Analytics, which ShadowLog captures.
        boolean tracked = ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.contains("screen / Product delivery"));
        assertTrue(driver.describe(), tracked);
        // A product without promotions must show no "0 promotions" entry.
        assertFalse(driver.texts().contains("0 promotions"));
    }

    @Test
    public void theDialogListsBothPromotionsAndTappingOneOpensIt() throws Exception {
        open(101, "Green Tea");
        driver.click("2 promotions");
        assertTrue(driver.describe(), driver.texts().containsAll(java.util.List.of("Discount", "Buy 2, save TWD 50", "Gift", "A free cup over TWD 1,000", "Sold out")));
        // the sold-out gift's row, bound again to a gift in stock with no image, shows neither gift view
        ArrayList<View> soldOut = new ArrayList<>();
        // The dialog has its own window, so every window is searched, not only the activity's.
        for (View window : driver.windows()) window.findViewsWithText(soldOut, "Sold out", View.FIND_VIEWS_WITH_TEXT);
        // Walks up from the text to the row view directly under the RecyclerView, so that row's
        // ViewHolder can be taken.
        View row = soldOut.get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        ActivityViewHolder gift = (ActivityViewHolder) ((RecyclerView) row.getParent()).getChildViewHolder(row);
        ProductApplicableActivityDetailModel inStock = new ProductApplicableActivityDetailModel();
        inStock.type = ProductApplicableActivityDetailModel.ActivityType.Gift;
        inStock.giftQty = 3;
        gift.bind(inStock);
        assertEquals(View.GONE, gift.giftSoldout.getVisibility());
        assertEquals(View.GONE, gift.giftThumbnail.getVisibility());
        // Tapping the discount opens its page in ContentFragmentHolderActivity, which shows that
        // promotion's terms but not the gift.
        driver.click("Buy 2, save TWD 50");
        assertEquals(ContentFragmentHolderActivity.class, driver.activity().getClass());
        assertTrue(driver.describe(), driver.texts().contains("For Gold members"));
        assertFalse(driver.texts().contains("A free cup over TWD 1,000"));
    }

    @Test
    public void theShareItemSharesTheProductsLinkAndCloseLeaves() throws Exception {
        open(103, "Tea Cup");
        // The size chart arrives as one text with line breaks between its rows.
        assertTrue(driver.describe(), driver.texts().contains("Size chart\nSize  Height\nSmall  8 cm\nLarge  11 cm"));
        assertFalse(driver.texts().contains("Share"));
        ArrayList<View> found = new ArrayList<>();
        // The share action has a content description but no visible text, so it is found by
        // description.
        driver.activity().getWindow().getDecorView().findViewsWithText(found, "Share this product", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        Intent chooser = shadowOf(driver.app).getNextStartedActivity();
        // Sharing goes through a chooser whose wrapped send intent carries the product link as its
        // text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://shop.localhost/SalePage/Index/103", send.getStringExtra(Intent.EXTRA_TEXT));
        driver.click("Close");
        // Close finishes the page, leaving either no activity or one of another class.
        assertTrue(driver.activity() == null || !(driver.activity() instanceof ProductPageActivity));
    }
}
