package routing

import android.os.Bundle

/** A screen's extras. */
object ActivityArgsFactory {
    fun create(extras: Bundle?): Bundle = extras ?: Bundle()
}
