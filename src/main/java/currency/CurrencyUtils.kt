package currency

/** How a currency is written: fraction digits, symbol and separators. */
class CurrencyInfo(
    val fractionDigits: Int,
    val currencySymbol: String,
    val decimalSeparator: String?,
    val groupingSeparator: String?,
)

object CurrencyUtils {
    /** The writing of a currency code; unknown codes use the code itself with two fraction digits. */
    @JvmStatic
    fun getCurrencyInfo(code: String): CurrencyInfo = when (code) {
        "TWD" -> CurrencyInfo(0, "NT$", ".", ",")
        "USD" -> CurrencyInfo(2, "$", ".", ",")
        else -> CurrencyInfo(2, code, ".", ",")
    }
}
