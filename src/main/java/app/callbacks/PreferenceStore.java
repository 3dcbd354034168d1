/*
 * Session provider backed by shared preferences wrapped in a SharedPrefsWrapper. Each accessor
 * first recreates the wrapper if it is null. When a key is absent it returns a fixed default, an
 * empty string for strings and -1 for longs.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import container.AppContainer;
import session.SessionProvider;
import storage.SharedPrefsWrapper;

public final class PreferenceStore implements SessionProvider {
    public SharedPrefsWrapper prefs;

    public PreferenceStore() {
        ensurePrefs();
    }

    public void ensurePrefs() {
        Context context = AppContainer.getInstance().appModule.getContext();
        prefs = new SharedPrefsWrapper(context);
    }

    public String getString(String key) {
        if (prefs == null) ensurePrefs();
        String defaultValue = "";
        if (prefs.preferences.contains(key)) {
            return prefs.preferences.getString(key, defaultValue);
        }
        return defaultValue;
    }

    public void putString(String key, String value) {
        if (prefs == null) ensurePrefs();
        SharedPreferences.Editor editor = prefs.preferences.edit();
        editor.putString(key, value);
        // commit writes before returning, unlike the apply in removeKey, which only queues the
        // write.
        editor.commit();
    }

    public long getLong(String key) {
        if (prefs == null) ensurePrefs();
        long defaultValue = -1L;
        // Because -1 marks a missing key, a stored value of -1 cannot be told apart from an absent
        // one.
        if (prefs.preferences.contains(key)) {
            return prefs.preferences.getLong(key, defaultValue);
        }
        return defaultValue;
    }

    public void removeKey(String key) {
        if (prefs == null) ensurePrefs();
        SharedPreferences.Editor editor = prefs.preferences.edit();
        editor.remove(key);
        editor.apply();
    }


    /**
     * Boxes the stored long, so a missing card id comes back as -1, not null.
     */
    public Long getCardId() {
        return getLong("com.login.member.member.cardid");
    }

    @Override
    public String getGuid() {
        return getString("com.nineyi.app.guid");
    }

    /**
     * Same lookup as getString but for the member code key, and empty when no member code is
     * stored.
     */
    public String getMemberCode() {
        if (prefs == null) ensurePrefs();
        String defaultValue = "";
        if (prefs.preferences.contains("com.login.member.member.code")) {
            return prefs.preferences.getString("com.login.member.member.code", defaultValue);
        }
        return defaultValue;
    }

}
