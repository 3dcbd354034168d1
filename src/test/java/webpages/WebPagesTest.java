/*
 * Tests the shop's web pages inside WebViewContentActivity against one local backend shared by the
 * class, so state a test changes stays for later tests. Robolectric's WebView runs no page
 * scripts. The tests therefore call the page-facing bridge (window.AppBridge) and the
 * WebViewClient hooks themselves. They use getAppInfo and payment on the bridge,
 * shouldOverrideUrlLoading for navigations and onReceivedHttpError for a failed request. PayTask's
 * result is set for each test to decide how a payment ends.
 */
package webpages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import app.jsbridge.JsApiBridge;
import backend.BackendStandIn;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.nineyi.module.shoppingcart.v2.ShoppingCartV2Activity;
import com.nineyi.web.WebLogLines;
import com.nineyi.web.WebViewContentActivity;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tools.AppDriver;
import weblog.WebLog;

/** The shop's web pages: their calls to the app, the checkout paid in the wallet, the web log. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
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
        driver = AppDriver.against(backend.getBaseUrl());
        // Each test starts with status "6001" and no return URL; the paid case later swaps in
        // "9000" and a URL.
        PayTask.setResult(new H5PayResultModel("", "6001"));
    }

    private void openMyOrders() throws Exception {
        // No target is given: this is the same start as a launch without one, and the menu then
        // leads to My orders.
        driver.start(driver.intentFor(null));
        driver.settle();
        driver.click("Open the menu");
        driver.click("My orders");
    }

    private void openCheckout() throws Exception {
        driver.start(driver.intentFor(ShoppingCartV2Activity.class.getName()));
        driver.settle();
    }

    private WebView webView() {
        return ((WebViewContentActivity) driver.activity()).getWebView();
    }

    /** The bridge as the page finds it: window.AppBridge. */
    private JsApiBridge bridge() {
        // The object the activity registered through addJavascriptInterface under that name, as
        // Robolectric's shadow records it.
        return (JsApiBridge) shadowOf(webView()).getJavascriptInterface("AppBridge");
    }

    /** The web view's navigation to the url, as a link or a script on the page starts it. */
    private boolean navigate(String url) {
        // Calls the client's hook directly, because the shadow loads no pages. A true result means
        // the app takes the URL itself rather than letting the web view load it.
        return shadowOf(webView()).getWebViewClient().shouldOverrideUrlLoading(webView(), request(url));
    }

    private static WebResourceRequest request(String url) {
        // A plain main-frame GET with a user gesture and no headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    private String pay(String resultUrl) throws Exception {
        // The cashier URL on the local backend for order TG0003 of 540. It is both the page that
        // gets loaded and the URL later navigated to.
        String payload = backend.getBaseUrl() + "alipay-hk/cashier?order=TG0003&amount=540";
        // The envelope the page sends: an event name, plus a body with the payment payload and the
        // URL to return to.
        bridge().payment("{\"name\":\"Pay\",\"body\":{\"payload\":\"" + payload + "\",\"resultUrl\":\"" + resultUrl + "\"}}");
        return payload;
    }

    @Test
    public void theOrdersPageGetsTheAppVersionAndWhetherAnAppIsInstalled() throws Exception {
        openMyOrders();
        // The orders page comes from the backend's base URL, so the local backend serves it.
        assertEquals(backend.getBaseUrl() + "V2/TradesOrder/List", shadowOf(webView()).getLastLoadedUrl());
        assertEquals("1.0.0", bridge().getAppInfo("{\"name\":\"GetAppVersion\",\"body\":{}}"));
        assertEquals("true", bridge().getAppInfo("{\"name\":\"Check3rdPartyAppStatus\",\"body\":{\"appName\":\"com.nineyi\"}}"));
        assertEquals("false", bridge().getAppInfo("{\"name\":\"Check3rdPartyAppStatus\",\"body\":{\"appName\":\"com.example.wallet\"}}"));
        // An unknown name, here also sent without a body, answers null.
        assertNull(bridge().getAppInfo("{\"name\":\"GetBatteryLevel\"}"));
    }

    @Test
    public void thePayEventCancelledInTheWalletLandsOnTheOrdersPage() throws Exception {
        openCheckout();
        // Before any payment, the cashier URL is not taken over and the web view loads it.
        assertFalse(navigate(backend.getBaseUrl() + "alipay-hk/cashier"));
        String payload = pay("");
        driver.settle();
        // The pay call loads the payload page into the web view.
        assertEquals(payload, shadowOf(webView()).getLastLoadedUrl());
        // With a payment under way, the same URL is now taken over by the app.
        assertTrue(navigate(payload));
        driver.settle();
        // With an empty resultUrl, the test expects the payment to end on the orders screen.
        assertEquals("My orders", driver.activity().getTitle().toString());
    }

    @Test
    public void aCancelledPaymentShowsTheEventsResultPageAndAPaidOneTheWalletsPage() throws Exception {
        openCheckout();
        String payload = pay(backend.getBaseUrl() + "V2/ShoppingCart/Checkout?result=cancelled");
        driver.settle();
        // With status "6001", the page given as resultUrl is loaded.
        navigate(payload);
        driver.settle();
        assertEquals(backend.getBaseUrl() + "V2/ShoppingCart/Checkout?result=cancelled", shadowOf(webView()).getLastLoadedUrl());
        PayTask.setResult(new H5PayResultModel(backend.getBaseUrl() + "V2/TradesOrder/List", "9000"));
        // Second run with status "9000": the checkout activity stays open and loads the return URL
        // from the PayTask result.
        navigate(payload);
        driver.settle();
        assertEquals(ShoppingCartV2Activity.class, driver.activity().getClass());
        assertEquals(backend.getBaseUrl() + "V2/TradesOrder/List", shadowOf(webView()).getLastLoadedUrl());
    }

    @Test
    public void theWebLogShowsItsEntriesAsColouredLines() throws Exception {
        openMyOrders();
        String url = backend.getBaseUrl() + "V2/Missing";
        // Simulates a 404 from the backend by calling the client's error hook with a built
        // response.
        shadowOf(webView()).getWebViewClient().onReceivedHttpError(webView(), request(url),
            new WebResourceResponse("text/html", "utf-8", 404, "Not Found", Map.of(), null));
        driver.settle();
        // The log's lines appear among the screen's texts; NoAuth marks a request made without
        // auth.
        assertTrue(String.join("\n", driver.texts()).contains("WebRequestError: 404 NoAuth " + url));

        // lineOf is called directly with entries: a WebRequest whose auth flag is true reads
        // HasAuth.
        Spanned line = (Spanned) WebLogLines.lineOf(new WebLog.WebRequest(url, true));
        assertEquals("WebRequest: HasAuth " + url, line.toString());
        int auth = line.toString().indexOf("HasAuth");
        // The span is read at the first character of HasAuth.
        assertEquals(Color.BLUE, line.getSpans(auth, auth + 1, ForegroundColorSpan.class)[0].getForegroundColor());
        Spanned noAuth = (Spanned) WebLogLines.lineOf(new WebLog.WebError(-2, url, false, "host lookup"));
        assertEquals("WebError: -2 NoAuth " + url + "\n reason: host lookup", noAuth.toString());
        // In this line "NoAuth" starts at offset 13 ("WebError: -2 " is 13 characters long), so
        // the range 12 to 13 reaches its first character.
        assertEquals(Color.RED, noAuth.getSpans(12, 13, ForegroundColorSpan.class)[0].getForegroundColor());
    }
}
