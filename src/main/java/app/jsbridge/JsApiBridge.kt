/*
 * Page JavaScript can call these methods, and all but getAppInfo pass their argument to the
 * inherited dispatch, tagged with their JsMethod. getAppInfo answers synchronously: it reports the
 * call to apiClient and parses the argument. It then attaches the host to the first AppInfo
 * handler whose name matches and returns that handler's result.
 */
package app.jsbridge

import android.webkit.JavascriptInterface
import androidx.compose.runtime.internal.StabilityInferred
import bridge.BaseJsBridge
import bridge.BaseJsHandler
import json.JsonSerializer
import tech.cherri.tpdirect.exception.TPDEasyWalletException
import webview.JsCallListener
import webview.WebViewHost

@StabilityInferred(parameters = 1)
internal class JsApiBridge(host: WebViewHost?, apiClient: JsCallListener?) : BaseJsBridge(host, apiClient) {
    @JavascriptInterface
    @Throws(TPDEasyWalletException::class)
    fun getAppInfo(arg: String?): String? {
        apiClient?.onJsCall(JsMethod.AppInfo, arg)
        val data = parse(arg)
        // A null entry in handlers throws at the !!, and when no handler matches the page gets
        // null back.
        val handler = handlers.firstOrNull { handler: BaseJsHandler? -> handler!!.method == JsMethod.AppInfo && handler.name == data.name } ?: return null
        handler.attach(host)
        // body is re-serialized to JSON before the handler sees it, while params pass unchanged.
        return handler.handle(data.body?.let { JsonSerializer.toJson(it) }, data.params)
    }

    @JavascriptInterface
    @Throws(TPDEasyWalletException::class)
    fun payment(arg: String?) {
        dispatch(JsMethod.Payment, arg)
    }

    @JavascriptInterface
    @Throws(TPDEasyWalletException::class)
    fun sendTracking(arg: String?) {
        dispatch(JsMethod.Tracking, arg)
    }

    @JavascriptInterface
    @Throws(TPDEasyWalletException::class)
    fun setApp(arg: String?) {
        dispatch(JsMethod.SetApp, arg)
    }

    @JavascriptInterface
    @Throws(TPDEasyWalletException::class)
    fun triggerApp(arg: String?) {
        dispatch(JsMethod.TriggerApp, arg)
    }
}
