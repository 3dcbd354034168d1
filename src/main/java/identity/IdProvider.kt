package identity

import account.AccountInfo
import android.content.Context

/** The id this device logs in under. */
class IdProvider(private val context: Context) {
    fun currentId(): String = AccountInfo(context).load().deviceId
}
