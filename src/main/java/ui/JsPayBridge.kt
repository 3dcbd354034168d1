/*
 * Handles the payment event from the page's JS bridge. It parses the event JSON into a JsPayload,
 * records the result URL and the paying flag on the shared PaymentState, then hands the payload
 * string to onPayload on that state's coroutine scope.
 */
package ui

import executor.JsBridgeExecutor
import jsbridge.JsBridgeHandler
import jsbridge.JsBridgeMethod
import json.GsonHolder
import app.jsbridge.JsMethod
import kotlinx.coroutines.launch
import payload.JsPayload

internal class JsPayBridge(
    annotation: JsBridgeMethod?,
    private val state: PaymentState,
    private val onPayload: (String) -> Unit
) : JsBridgeHandler {
    override val eventName: String? = annotation?.eventName
    override val method: JsMethod? = annotation?.method

    /**
     * A null string throws IllegalArgumentException, and Gson parse errors propagate to the
     * caller.
     */
    override fun parse(str: String?): JsPayload? =
        GsonHolder.gson.fromJson(requireNotNull(str) { "json must not be null" }, JsPayload::class.java)

    override fun onEvent(eventJsonObj: Any?, callbackId: String?): String? {
        val payload = (eventJsonObj as JsPayload?)
        // Both fields are set before the launch, so PaymentState's URL interceptor already sees
        // the paying flag and the fallback URL when the page starts navigating.
        state.resultUrl = payload?.resultUrl() ?: ""
        state.isPaying = true
        // A missing payload still marks the state as paying but launches nothing.
        payload?.payload()?.let {
            state.scope.launch {
                onPayload(it)
            }
        }
        return null
    }

    // 不需要使用 executor
    override fun bindExecutor(executor: JsBridgeExecutor) {
    }
}
