package settings

import android.content.SharedPreferences
import rt.m_2

/** The app's switches, kept in shared preferences. */
class AppSettings(private val prefs: SharedPreferences) {
    @JvmField
    val inAppUpdateDelegate = BooleanSetting(true)

    /** A Boolean setting stored under its property's name. */
    inner class BooleanSetting(private val default: Boolean) {
        fun getValue(thisRef: Any?, property: m_2<*>): Any = prefs.getBoolean(property.name, default)
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<m_2<Any>?> = arrayOfNulls<m_2<Any>>(3) + m_2("inAppUpdate")
    }
}
