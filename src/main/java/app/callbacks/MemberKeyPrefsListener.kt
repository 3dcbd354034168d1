/*
 * Calls the owner's refreshMemberData when the changed preference key is in its memberKeys list; a
 * null key never matches.
 */
package app.callbacks

import android.content.SharedPreferences

class MemberKeyPrefsListener(
    val owner: MemberInfoSync
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key in owner.memberKeys) {
            owner.refreshMemberData()
        }
    }
}
