package legacypreference

import android.content.Context
import android.content.SharedPreferences

/** The preference file that older versions kept the login member in. */
object LegacyPreferences {
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("com.nineyi.login.member", Context.MODE_PRIVATE)
}
