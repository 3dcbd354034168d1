package webview

import app.jsbridge.JsMethod

/** Told of every call the page makes to the JS bridge, before it is handled. */
internal fun interface JsCallListener {
    fun onJsCall(method: JsMethod, arg: String?)
}
