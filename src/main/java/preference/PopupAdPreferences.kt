/*
 * Stores the popup ad's last shown id and remaining show count as ints in popup_ad_preferences;
 * both read 0 until written.
 */
package preference

import android.content.Context
import android.content.SharedPreferences

/** What the popup ad remembers: the last ad shown, when, and how many more showings are left. */
class PopupAdPreferences(context: Context) {
    /**
     * Opened lazily, on the first read or write rather than at construction.
     */
    val sharedPreferences: Lazy<SharedPreferences> =
        lazy { context.getSharedPreferences("popup_ad_preferences", Context.MODE_PRIVATE) }

    var lastShowAdId: Int
        get() = sharedPreferences.value.getInt("com.nineyi.shareprefs.popup.ad.last.show.id", 0)
        set(value) = sharedPreferences.value.edit().putInt("com.nineyi.shareprefs.popup.ad.last.show.id", value).apply()

    var remainingShowCount: Int
        get() = sharedPreferences.value.getInt("com.nineyi.shareprefs.popup.ad.remaining.show.count", 0)
        set(value) = sharedPreferences.value.edit().putInt("com.nineyi.shareprefs.popup.ad.remaining.show.count", value).apply()

    companion object {
        // Passes the application context, so an instance made here holds no activity.
        fun from(context: Context) = PopupAdPreferences(context.applicationContext)
    }
}
