/*
 * Copies each listed key present in the legacy preferences, by its type, then sets a flag that
 * isMigrated reads; migrate does not check that flag itself.
 */
package app.repo

import android.content.SharedPreferences

/** Copies keys from a legacy preference file into a new one, once. */
object MigrationHelper {
    private const val MIGRATED = "com.nineyi.migrated"

    @JvmStatic
    fun isMigrated(preferences: SharedPreferences): Boolean = preferences.getBoolean(MIGRATED, false)

    @JvmStatic
    fun migrate(preferences: SharedPreferences, legacy: SharedPreferences, items: List<MigrationItem>) {
        val editor = preferences.edit()
        for (item in items) {
            if (!legacy.contains(item.key)) continue
            when (item.type) {
                FieldType.String -> editor.putString(item.key, legacy.getString(item.key, ""))
                FieldType.Long -> editor.putLong(item.key, legacy.getLong(item.key, 0L))
            }
        }
        // Written through the same editor as the copies, so one apply stores them and the flag
        // together.
        editor.putBoolean(MIGRATED, true).apply()
    }
}
