package dateformat

import com.nineyi.data.model.gson.NineyiDate

/** An expiry date given as a format argument; dateOnly leaves out the time of day. */
class ExpireDateArg(private val date: NineyiDate) {
    @JvmField
    var dateOnly = false

    override fun toString(): String = NineyiDateFormatter(date).also { it.showTime = !dateOnly }.toString()
}
