/*
 * Shows in two steps where a sold-out product can still be found. show fetches the areas that hold
 * it and the shop's stock note, then lists the areas; tapping an area calls showCity, which
 * fetches and lists that area's stores with their quantities. Both run their requests in the
 * context's lifecycle scope, so the context must be a LifecycleOwner such as an activity. A failed
 * lookup shows its message in a snackbar instead of a dialog.
 */
package productlist

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import api.suspend.storeStockByAreaContinuation
import api.suspend.storeStockByCityContinuation
import api.suspend.storeStockDescriptionContinuation
import com.nineyi.R
import config.AppConfig
import kotlinx.coroutines.launch
import snackbar.SnackbarHelper
import storestock.StoreStockArea

/** The areas whose stores hold a sold-out product, with the shop's stock note; an area lists its stores. */
object NearbyStockDialog {
    fun show(context: Context, productName: String, salePageId: Long) {
        (context as LifecycleOwner).lifecycleScope.launch {
            val shopId = AppConfig.getShopId()
            // getOrThrow turns a failed result into an exception, so the single onFailure below
            // handles it.
            runCatching { storeStockByAreaContinuation(shopId, salePageId, 0).getOrThrow() }
                .onSuccess { areas ->
                    val note = storeStockDescriptionContinuation(shopId).getOrNull()?.description.orEmpty()
                    val rows = areas.map { context.getString(R.string.product_nearby_stock_area, it.area, it.stores.size) }
                    AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.product_nearby_stock_title, productName))
                        .apply {
                            if (rows.isEmpty()) setMessage(R.string.product_nearby_stock_none)
                            else setItems(rows.toTypedArray()) { _, which -> showCity(context, salePageId, areas[which]) }
                            // The note goes in a view under the list or message; the padding is in
                            // raw pixels.
                            if (note.isNotEmpty()) setView(TextView(context).apply { text = note; setPadding(48, 16, 48, 16) })
                        }
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }
                .onFailure { SnackbarHelper.showMessage(context, it.message) }
        }
    }

    /** The stores of one area (its city) holding the product, with how many each holds. */
    private fun showCity(context: Context, salePageId: Long, area: StoreStockArea) {
        (context as LifecycleOwner).lifecycleScope.launch {
            runCatching { storeStockByCityContinuation(AppConfig.getShopId(), salePageId, area.cityId).getOrThrow() }
                .onSuccess { stores ->
                    AlertDialog.Builder(context)
                        .setTitle(area.area)
                        .setItems(stores.map { "${it.name} (${it.qty})" }.toTypedArray(), null)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }
                .onFailure { SnackbarHelper.showMessage(context, it.message) }
        }
    }
}
