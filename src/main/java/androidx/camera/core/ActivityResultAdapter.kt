/*
 * Turns an activity result into a navigation step for a wallet entry controller. The entry type
 * recorded before launch picks the destination, Manage or PayOffline, and the controller's
 * navigator opens it.
 */
package androidx.camera.core

import androidx.activity.result.ActivityResultCallback


import walletentry.Destination
import walletentry.EntryType
import walletentry.WalletEntryController


class ActivityResultAdapter(val target: Any) :
    ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        (target as WalletEntryController).run w@{
            val actionType = result as String?
            dest@ run {
                // Nothing happens without a pending entry type, and any other type navigates
                // nowhere. The pending type is cleared in both cases, so a later result cannot
                // reuse it.
                pendingEntryType?.let { fromType ->
                    val type: Destination? = when (fromType) {
                        EntryType.Manage -> {
                            Destination.Manage
                        }

                        EntryType.PayOffline -> {
                            Destination.PayOffline
                        }

                        else -> {
                            null
                        }
                    }

                    type?.let { toType ->
                        navigator.navigate(toType, true, false)
                    }

                    pendingEntryType = null
                }
            }
        }
    }

}
