// Stand-in for the wallet SDK's Ext.kt (no registry serves the SDK): its suspending result reader.
package com.payments91app.sdk.wallet

/** Resumed with the value delivered to the continuation. */
fun result(continuation: wallet.ui.ResultContinuation<*>, block: Any?): Any? = continuation.result
