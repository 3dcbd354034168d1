/*
 * Sets a TextView's text from AppConfig's stock status code: code 1 shows the restock message, any
 * other code shows the sold-out message.
 */
package app.ui.extras

import android.widget.TextView
import config.AppConfig
import app.config.StockStatus
import app.res.StringRes

object StockStatusBinder {
    fun TextView.bindStockStatus() {
        val source = AppConfig.stockStatusSource
        val status = when (source.stockStatusCode.toInt()) {
            1 -> StockStatus.RESTOCK
            else -> StockStatus.OUT_OF_STOCK
        }
        when (status) {
            StockStatus.RESTOCK -> setText(StringRes.salepage_sold_out_restock)
            else -> setText(StringRes.salepage_sale_out)
        }
    }
}
