package app.ui.extras

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** A point balance with thousands separators, e.g. "1,250". */
object PointFormatter {
    fun format(point: BigDecimal): String = DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(point)
}
