package bridge

import app.jsbridge.JsMethod
import com.google.gson.Gson
import com.google.gson.JsonElement
import json.JsonSerializer
import webview.JsCallListener
import webview.WebViewHost

/**
 * The object the page's JavaScript calls: each call's argument is JSON
 * {"name": event name, "body": the event's fields, "params": callback id}.
 */
internal open class BaseJsBridge(protected val host: WebViewHost?, protected val apiClient: JsCallListener?) {
    val handlers = mutableListOf<BaseJsHandler?>()

    /** One call's argument. */
    class JsCall(val name: String?, val body: JsonElement?, val params: String?)

    protected fun parse(arg: String?): JsCall = gson.fromJson(arg, JsCall::class.java) ?: JsCall(null, null, null)

    /** Hands the call to every handler of the method and event name; their answers go nowhere. */
    protected fun dispatch(method: JsMethod, arg: String?) {
        apiClient?.onJsCall(method, arg)
        val data = parse(arg)
        handlers.filterNotNull().filter { it.method == method && it.name == data.name }.forEach {
            it.attach(host)
            it.handle(data.body?.let { body -> JsonSerializer.toJson(body) }, data.params)
        }
    }

    private companion object {
        val gson = Gson()
    }
}
