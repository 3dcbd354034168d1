package app.price

import currency.CurrencyUtils
import priceformat.PriceFormatHelper
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** An amount written in the shop's currency, e.g. "NT$1,200" ("NT$ 1,200" in a layout with spacing). */
class CurrencyFormatter private constructor(private val amount: BigDecimal) {
    /** Written without the space between symbol and amount. */
    var withSkippingLayout: Boolean = false

    override fun toString(): String {
        val info = CurrencyUtils.getCurrencyInfo(currencyCode())
        val format = DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US)).apply { maximumFractionDigits = info.fractionDigits }
        return info.currencySymbol + (if (withSkippingLayout) "" else " ") + format.format(amount)
    }

    companion object {
        private fun currencyCode() = PriceFormatHelper.instance?.shopSettings?.current() ?: "TWD"

        fun of(amount: BigDecimal) = CurrencyFormatter(amount)

        fun currencySymbol(): String = CurrencyUtils.getCurrencyInfo(currencyCode()).currencySymbol
    }
}
