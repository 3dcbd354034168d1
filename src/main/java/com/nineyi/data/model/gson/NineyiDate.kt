package com.nineyi.data.model.gson

/** A date as the web API sends it: milliseconds since the epoch. */
class NineyiDate {
    var timeLong: Long = 0L
}
