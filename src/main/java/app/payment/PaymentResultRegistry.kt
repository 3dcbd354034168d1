package app.payment

import android.content.Context

/** Holds the activity's context for the member-session dialogs. */
class PaymentResultRegistry(@JvmField val context: Context) {
    /** Hears a payment's result. */
    interface PaymentResultListenerType
}
