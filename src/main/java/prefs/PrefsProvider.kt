package prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's preference files. */
enum class PrefsType(val fileName: String) {
    CookieStore("com.nineyi.cookie"),
    BrivaNor("com.login.member"),
    Analytics("com.nineyi.analytics"),
}

/** Opens the preference file of a type. */
object PrefsProvider {
    @JvmStatic
    fun get(context: Context, type: PrefsType): SharedPreferences =
        context.getSharedPreferences(type.fileName, Context.MODE_PRIVATE)
}
