package app.ui.extras

import java.math.BigDecimal
import java.text.DecimalFormat

/** Points with thousands separators and their decimals: 1,234.5. */
object PointFormatter {
    @JvmStatic
    fun format(point: BigDecimal?): String = DecimalFormat("#,##0.##").format(point ?: BigDecimal.ZERO)
}
