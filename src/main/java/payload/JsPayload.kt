package payload

import app.jsbridge.JsMethod
import jsbridge.JsBridgeMethod

/** The checkout page's pay event: the payment page to load and the page to show after it. */
@JsBridgeMethod(eventName = "Pay", method = JsMethod.Payment)
internal class JsPayload(private val payload: String?, private val resultUrl: String?) {
    fun payload() = payload

    fun resultUrl() = resultUrl
}
