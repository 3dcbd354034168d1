/*
 * Calls the owner's refreshMemberData only when the changed preference key is the cookie auth key;
 * every other key, null included, is ignored.
 */
package app.callbacks

import android.content.SharedPreferences

class CookieAuthPrefsListener(
    val owner: MemberInfoSync
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            "com.nineyi.cookie.auth" -> owner.refreshMemberData()
            else -> {}
        }
    }
}
