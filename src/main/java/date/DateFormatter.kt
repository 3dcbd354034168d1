package date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A day as the app writes it: 2024/12/31. */
class DateFormatter(private val timeLong: Long) {
    override fun toString(): String = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(timeLong))
}
