package com.nineyi.data.model.gson

/** A date as the web API sends it: milliseconds since the epoch. */
class NineyiDate {
    var timeLong: Long = 0L

    /** The milliseconds as text. */
    val time: String get() = timeLong.toString()
}
