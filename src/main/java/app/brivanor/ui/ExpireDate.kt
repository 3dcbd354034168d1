package app.brivanor.ui

import com.nineyi.data.model.gson.NineyiDate

// Expiry timestamps at or beyond this value mean the points never expire
private const val MAX_TIME = 2.534021856E14

/**
 * Null, or a time that fails to parse as a number, counts as not permanent.
 */
internal fun NineyiDate?.isPermanent(): Boolean {
    return this != null && try {
        time.toDouble() >= MAX_TIME
    } catch (e: NumberFormatException) {
        false
    }
}
