/*
 * Opens the package-named preference file in private mode once, when the wrapper is built.
 */
package storage

import android.content.Context
import android.content.SharedPreferences

/** The app's default preference file. */
class SharedPrefsWrapper(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
