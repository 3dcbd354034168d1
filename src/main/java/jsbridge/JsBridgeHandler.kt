package jsbridge

import app.jsbridge.JsMethod
import executor.JsBridgeExecutor

/** Answers one bridge event: parses its body and handles it. */
internal interface JsBridgeHandler {
    val eventName: String?
    val method: JsMethod?

    fun parse(str: String?): Any?

    /** The answer to the page, or null. */
    fun onEvent(eventJsonObj: Any?, callbackId: String?): String?

    fun bindExecutor(executor: JsBridgeExecutor)
}
