package dateformat

import com.nineyi.data.model.gson.NineyiDate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A web API date as the app writes it, with the time of day when showTime is set. */
class NineyiDateFormatter(private val date: NineyiDate) {
    var showTime = false

    override fun toString(): String =
        SimpleDateFormat(if (showTime) "yyyy/MM/dd HH:mm" else "yyyy/MM/dd", Locale.getDefault()).format(Date(date.timeLong))
}
