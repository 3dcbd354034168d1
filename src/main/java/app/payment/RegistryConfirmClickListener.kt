package app.payment

import android.content.Context
import android.content.DialogInterface

/** Logs the member out: the member's session is dropped. */
class RegistryConfirmClickListener(private val registry: PaymentResultRegistry) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        registry.context.getSharedPreferences(MEMBER_PREFS, Context.MODE_PRIVATE).edit().clear().apply()
    }

    companion object {
        const val MEMBER_PREFS = "member"
    }
}
