/*
 * Builds one shared PriceFormatHelper holding the shop currency string from resources; instance is
 * null until init runs.
 */
package priceformat

import android.content.Context
import com.nineyi.R

/** The shop's price settings: the currency its prices are in. */
class ShopSettings(private val currency: String) {
    fun current(): String = currency
}

class PriceFormatHelper private constructor(val shopSettings: ShopSettings) {
    companion object {
        @JvmStatic
        var instance: PriceFormatHelper? = null
            /**
             * Only init sets it; each call replaces the previous helper.
             */
            private set

        @JvmStatic
        fun init(context: Context) {
            instance = PriceFormatHelper(ShopSettings(context.getString(R.string.shop_currency)))
        }
    }
}
