/*
 * Formats points with US separators and at most two decimals, so 12345.678 becomes 12,345.68; null
 * becomes 0.
 */
package app.ui.extras

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Points with thousands separators and their decimals: 1,234.5. */
object PointFormatter {
    @JvmStatic
    fun format(point: BigDecimal?): String = DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(point ?: BigDecimal.ZERO)
}
