package app.payment

import android.content.DialogInterface
import app.brivanor.LogoutConfirmCallback

/** Logs the member out: the member's session is dropped as the member zone's logout drops it. */
class RegistryConfirmClickListener(private val registry: PaymentResultRegistry) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        LogoutConfirmCallback.clearMember(registry.context)
    }
}
