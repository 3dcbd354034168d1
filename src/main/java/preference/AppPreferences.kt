package preference

import android.content.Context
import android.content.SharedPreferences

/** The app's own saved values. */
class AppPreferences(@JvmField val preferences: SharedPreferences) {
    val sharedPreferences: SharedPreferences get() = preferences

    /** Where the current visit came from: a push code, "direct" or "ref". */
    var trafficSource: String?
        get() = preferences.getString("traffic_source", null)
        set(value) = preferences.edit().putString("traffic_source", value).apply()

    companion object {
        fun from(context: Context) =
            AppPreferences(context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE))
    }
}
