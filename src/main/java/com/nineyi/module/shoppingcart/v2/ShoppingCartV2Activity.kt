/*
 * A web checkout page with the cart's items listed above it. onCreate fills in a default url and
 * title in the "targetArguments" extras before the base WebViewContentActivity is created. It then
 * adds a RecyclerView before the web view and loads the items into it. Payment is handed to
 * PaymentState, which supplies the JS bridge, decides which urls to override, and can load a url
 * or clear the web view's history through the lambdas it is given.
 */
package com.nineyi.module.shoppingcart.v2

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.suspend.WebApiClient
import apiresponse.unwrapBody
import kotlinx.coroutines.launch
import com.nineyi.R
import com.nineyi.web.WebViewContentActivity
import config.AppConfig
import jsbridge.JsBridgeHandler
import ui.PaymentState

/**
 * The cart's checkout page (the backend's V2/ShoppingCart/Checkout unless the extras name a url):
 * its pay event is paid in the wallet through PaymentState.
 */
class ShoppingCartV2Activity : WebViewContentActivity() {
    /**
     * Lazy, so it is built on first use by bridgeHandlers or overrideUrl rather than during
     * construction.
     */
    private val paymentState by lazy { PaymentState(this, { loadUrl(it) }, { webView.clearHistory() }) }

    override fun onCreate(savedInstanceState: Bundle?) {
        val args = intent.getBundleExtra("targetArguments") ?: Bundle()
        // Only fills gaps: a url or title already in the extras is kept.
        if (args.getString(URL) == null) args.putString(URL, AppConfig.apiBaseUrl + CHECKOUT_PATH)
        if (args.getString(TITLE) == null) args.putString(TITLE, getString(R.string.shopping_cart_checkout_title))
        // Written back into the intent so the amended arguments are what super.onCreate finds
        // there.
        intent.putExtra("targetArguments", args)
        super.onCreate(savedInstanceState)
        showCartItems()
    }

    /** The cart's items, above the checkout page. */
    private fun showCartItems() {
        // Added at index 0 of the web view's parent, so the list comes before the page.
        val list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@ShoppingCartV2Activity) }
        (webView.parent as ViewGroup).addView(list, 0)
        lifecycleScope.launch {
            // On failure the list stays without an adapter and empty, and no error is shown.
            runCatching { WebApiClient.webApiService.getShoppingCartItems(AppConfig.getShopId()).unwrapBody() }
                .onSuccess { list.adapter = CartItemsAdapter(it) }
        }
    }

    override fun bridgeHandlers(): List<JsBridgeHandler> = listOf(paymentState.jsBridge)

    override fun overrideUrl(request: WebResourceRequest?): Boolean = paymentState.urlOverrider(request)

    companion object {
        const val CHECKOUT_PATH = "V2/ShoppingCart/Checkout"
    }
}
