/*
 * Keeps delivery settings in the private SharedPreferences file com.nineyi.px; every setter uses
 * apply, so reads see the value at once and the disk write follows later.
 */
package app.prefs

import android.content.Context

/**
 * The delivery preferences: the current delivery store, the addresses used before, and the last
 * store switch recorded for analytics.
 */
class PxPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("com.nineyi.px", Context.MODE_PRIVATE)

    /**
     * Returns 0 when no store has been saved.
     */
    fun currentStoreId(): Int = prefs.getInt("current_store_id", 0)

    fun setCurrentStoreId(id: Int) = prefs.edit().putInt("current_store_id", id).apply()

    /** The addresses confirmed before, latest first. */
    fun addressHistory(): List<String> = prefs.getString("address_history", "").orEmpty().split('\n').filter { it.isNotBlank() }

    /**
     * Moves the address to the front, drops its earlier copy and keeps five: adding F to A,B,C,D,E
     * gives F,A,B,C,D, and adding C gives C,A,B,D,E.
     */
    fun addAddressHistory(address: String) =
        prefs.edit().putString("address_history", (listOf(address) + (addressHistory() - address)).take(5).joinToString("\n")).apply()

    fun setCategory(category: String) = put("switch_category", category)
    /**
     * A null action or label removes the key, as putString with null does.
     */
    fun setAction(action: String?) = put("switch_action", action)
    fun setLabel(label: String?) = put("switch_label", label)
    fun setValue(value: Int) = prefs.edit().putInt("switch_value", value).apply()
    fun setDimension(dimension: String) = put("switch_dimension", dimension)
    fun setNonInteraction(nonInteraction: Boolean) = prefs.edit().putBoolean("switch_non_interaction", nonInteraction).apply()
    fun setSendAsync(sendAsync: Boolean) = prefs.edit().putBoolean("switch_send_async", sendAsync).apply()

    private fun put(key: String, value: String?) = prefs.edit().putString(key, value).apply()
}
