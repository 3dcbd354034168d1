// Part of the stand-in for the shop's web API: the shop's web pages and their script, made from
// the same in-memory state (the member's orders and cart, the shop's products).
package backend

import com.google.gson.JsonObject

class WebPages(private val state: JsonObject) {
    /** The page or script at the path, with its content type, or null when there is none. */
    fun answer(path: String, query: Map<String, String>): Pair<String, String>? = when (path) {
        "/js/app-bridge.js" -> "application/javascript" to SCRIPT
        "/V2/TradesOrder/List" -> HTML to page("My orders", orders())
        "/V2/ShoppingCart/Checkout" -> HTML to page("Checkout", checkout())
        "/V2/ShoppingGuide" -> HTML to page("Shopping guide", "<p>${escape(state.getAsJsonArray("shops")[0].asJsonObject["shoppingGuide"].asString)}</p>")
        "/alipay-hk/cashier" -> HTML to page("Alipay HK", "<p>Pay ${escape(query["amount"].orEmpty())} for order ${escape(query["order"].orEmpty())}</p>")
        else -> null
    }

    private fun member() = state.getAsJsonObject("member")

    private fun orders(): String = member().getAsJsonArray("orders").map { it.asJsonObject }.sortedByDescending { it["time"].asLong }
        .joinToString("", "<ul>", "</ul>") { "<li>${escape(it["code"].asString)}: ${escape(it.getAsJsonArray("items").joinToString { i -> i.asString })}, ${it["total"].asInt}</li>" }

    /** The cart's lines and total, and the button that pays it in the wallet. */
    private fun checkout(): String {
        val products = state.getAsJsonArray("shops")[0].asJsonObject.getAsJsonArray("products").map { it.asJsonObject }
        val lines = member().getAsJsonArray("cart").map { it.asJsonObject }.mapNotNull { line ->
            products.firstOrNull { it["salePageId"].asInt == line["salePageId"].asInt }?.let { it["title"].asString to it["price"].asInt * line["qty"].asInt }
        }
        val total = lines.sumOf { it.second }
        return lines.joinToString("", "<ul>", "</ul>") { "<li>${escape(it.first)}: ${it.second}</li>" } +
            "<p>Total: $total</p><button onclick=\"pay('${orderCode()}', $total)\">Pay with Alipay HK</button>"
    }

    private fun orderCode() = "TG%04d".format(member().getAsJsonArray("orders").size() + 1)

    private fun page(title: String, body: String) =
        "<!DOCTYPE html><html><head><title>$title</title><script src=\"/js/app-bridge.js\"></script></head>" +
            "<body onload=\"showAppVersion()\"><h1>$title</h1>$body<p id=\"app-version\"></p></body></html>"

    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    private companion object {
        const val HTML = "text/html; charset=utf-8"

        /** How the pages call the app: window.AppBridge, one JSON argument {name, body, params}. */
        const val SCRIPT = """
function callApp(method, name, body) {
  if (!window.AppBridge) return null;
  return window.AppBridge[method](JSON.stringify({name: name, body: body || {}, params: null}));
}
function showAppVersion() {
  var version = callApp('getAppInfo', 'GetAppVersion');
  if (version) document.getElementById('app-version').textContent = 'App ' + version;
}
function pay(order, amount) {
  callApp('payment', 'Pay', {payload: location.origin + '/alipay-hk/cashier?order=' + order + '&amount=' + amount, resultUrl: ''});
}
"""
    }
}
