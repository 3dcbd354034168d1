package bridge

import executor.JsBridgeExecutor
import jsbridge.JsBridgeHandler
import webview.WebViewHost

/** A bridge handler as the bridge finds it: by its method and event name. */
internal class BaseJsHandler(private val handler: JsBridgeHandler) {
    val method get() = handler.method
    val name get() = handler.eventName

    fun attach(host: WebViewHost?) = handler.bindExecutor(JsBridgeExecutor(host))

    fun handle(body: String?, params: String?): String? = handler.onEvent(handler.parse(body), params)
}
