/*
 * Sends product card events to Analytics under the category product_card, labelled by the
 * product's salePageId.
 */
package tracking

import android.content.Context
import app.ads.Analytics
import productcard.model.ProductInfo

/** The product card's events, sent to the app's analytics. */
object AnalyticsTracker {
    fun trackItems(context: Context, items: List<ProductInfo>) {
        // Sends one view_item event per item, so an empty list sends nothing.
        items.forEach { Analytics.getInstance().sendEvent("product_card", "view_item", it.salePageId.toString()) }
    }

    fun trackEvent(context: Context, index: Int, product: ProductInfo, action: String) {
        Analytics.getInstance().sendEvent("product_card", action, product.salePageId.toString())
    }
}
