/*
 * Checks the cart screen's item list against a local backend whose JSON state the tests edit
 * directly. Cart lines are appended to the member's cart array before the cart screen opens, and
 * the assertions read every visible text through AppDriver. The backend is started once for the
 * class, so lines added by one test stay in its state for the other. The second test therefore
 * empties the cart first.
 */
package cart;

import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nineyi.module.shoppingcart.v2.ShoppingCartV2Activity;
import java.util.List;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tools.AppDriver;

/** The cart's items listed above its checkout page. */
@RunWith(RobolectricTestRunner.class)
public class CartItemsTest {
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

    /**
     * Appends one cart line for the first shop in the backend state, with an empty sku. Calling it
     * twice for one product adds two separate lines rather than raising one line's quantity.
     */
    private static void addToCart(int salePageId, int qty) {
        JsonObject line = new JsonObject();
        line.addProperty("shopId", backend.getState().getAsJsonArray("shops").get(0).getAsJsonObject().get("shopId").getAsInt());
        line.addProperty("salePageId", salePageId);
        line.addProperty("sku", "");
        line.addProperty("qty", qty);
        backend.getState().getAsJsonObject("member").getAsJsonArray("cart").add(line);
    }

    @Test
    public void theCartListsEachProductOnceWithItsQuantityAndPrice() throws Exception {
        // Two lines of product 101, each with quantity 1, must appear as a single row showing Qty:
        // 2. Some visible text must also end with 120.
        addToCart(101, 1);
        addToCart(101, 1);
        driver.start(driver.intentFor(ShoppingCartV2Activity.class.getName()));
        driver.settle();
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.contains("Green Tea") && texts.contains("Qty: 2"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith("120")));
    }

    /** A card's add, then the product page's cart button: the cart screen lists the line. */
    @Test
    public void theProductPageCartButtonOpensTheCartWithTheCardsItem() throws Exception {
        // The cart array is shared with the other test, so it is emptied in place first. Otherwise
        // lines added there would change the quantity this test expects.
        JsonArray cart = backend.getState().getAsJsonObject("member").getAsJsonArray("cart");
        while (cart.size() > 0) cart.remove(0);
        driver.start(driver.intentFor("https://shop.localhost/v2/official/search/tea"));
        // Settles at most ten times, stopping once the search results show an add button.
        for (int i = 0; i < 10 && !driver.texts().contains("Add to cart"); i++) driver.settle();
        // The add opens a choice in which the product and then OK are picked. The product page's
        // cart button then opens the cart screen.
        driver.click("Add to cart");
        driver.click("Green Tea");
        driver.click("OK");
        driver.click("Shopping cart");
        // Waits until the new line's quantity shows. The cart activity must then be the one in
        // front.
        for (int i = 0; i < 10 && !driver.texts().contains("Qty: 1"); i++) driver.settle();
        assertTrue(driver.activity() instanceof ShoppingCartV2Activity);
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.contains("Green Tea") && texts.contains("Qty: 1"));
    }
}
