package dateutil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Date formatting. */
object DateUtils {
    const val DEFAULT_FORMAT = "yyyy/MM/dd"

    @JvmStatic
    fun getFormat(pattern: String) = SimpleDateFormat(pattern, Locale.getDefault())

    @JvmStatic
    fun formatDate(time: Long, format: SimpleDateFormat, timeZone: TimeZone): String =
        format.apply { this.timeZone = timeZone }.format(Date(time))
}
