package productlist

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import api.suspend.storeStockByAreaContinuation
import com.nineyi.R
import config.AppConfig
import kotlinx.coroutines.launch
import snackbar.SnackbarHelper

/** The stores, by area, that hold a sold-out product. */
object NearbyStockDialog {
    fun show(context: Context, productName: String, salePageId: Long) {
        (context as LifecycleOwner).lifecycleScope.launch {
            storeStockByAreaContinuation(AppConfig.getShopId(), salePageId, 0)
                .onSuccess { areas ->
                    val rows = areas.flatMap { area -> area.stores.map { "${area.area}: ${it.name} (${it.qty})" } }
                    AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.product_nearby_stock_title, productName))
                        .apply { if (rows.isEmpty()) setMessage(R.string.product_nearby_stock_none) else setItems(rows.toTypedArray(), null) }
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }
                .onFailure { SnackbarHelper.showMessage(context, it.message) }
        }
    }
}
