package settings

import android.content.SharedPreferences
import kotlin.reflect.KProperty

/** The app's switches, kept in shared preferences. */
class AppSettings(private val prefs: SharedPreferences) {
    @JvmField
    val inAppUpdateDelegate = BooleanSetting(true)

    /** Whether an update is offered inside the app rather than on the store page. */
    val inAppUpdate: Any by inAppUpdateDelegate

    /** A Boolean setting stored under its property's name. */
    inner class BooleanSetting(private val default: Boolean) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Any = prefs.getBoolean(property.name, default)
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<Any>?> = arrayOfNulls<KProperty<Any>>(3) + AppSettings::inAppUpdate
    }
}
