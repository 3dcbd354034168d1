package account

import android.content.Context
import java.util.UUID

/** This device's account details that a login sends: its device id, kept in the member prefs. */
class AccountInfo(private val context: Context) {
    var deviceId: String = ""

    fun load(): AccountInfo {
        val prefs = context.getSharedPreferences("member", Context.MODE_PRIVATE)
        deviceId = prefs.getString("device_id", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("device_id", it).apply() }
        return this
    }
}
