package com.nineyi.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.jsbridge.JsApiBridge
import appinfo.AppInfoHandler
import bridge.BaseJsHandler
import com.nineyi.base.router.LoginInterceptor
import config.AppConfig
import jsbridge.JsBridgeHandler
import weblog.ConsoleLevel
import weblog.WebLog
import webview.WebViewHost

/**
 * A web page in the app: the "url" of its "targetArguments", titled by the page. The page's
 * JavaScript reaches the app through the "AppBridge" object; in debug builds the web log is shown
 * under the page.
 */
open class WebViewContentActivity : AppCompatActivity(), WebViewHost {
    lateinit var webView: WebView
        private set

    /** The object the page calls as window.AppBridge. */
    internal lateinit var bridge: JsApiBridge
        private set

    /** What the page and the web view did, oldest first. */
    val webLog = mutableListOf<WebLog>()

    private lateinit var logView: TextView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = intent.getBundleExtra("targetArguments") ?: Bundle()
        val url = args.getString(URL).orEmpty()
        title = args.getString(TITLE) ?: url
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = LoggingClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) = log(WebLog.ReceiveTitle(title.orEmpty()))

            override fun onConsoleMessage(message: ConsoleMessage): Boolean {
                log(WebLog.ConsoleLog(ConsoleLevel.of(message.messageLevel()), "${message.sourceId()}:${message.lineNumber()}", message.message()))
                return true
            }
        }
        bridge = JsApiBridge(this) { method, arg -> runOnUiThread { log(WebLog.JsTaskCall("${method.name} ${arg.orEmpty()}")) } }
        (AppInfoHandler.all(this) + bridgeHandlers()).forEach { bridge.handlers.add(BaseJsHandler(it)) }
        webView.addJavascriptInterface(bridge, BRIDGE_NAME)
        logView = TextView(this)
        logView.visibility = if (AppConfig.isDebugBuild()) TextView.VISIBLE else TextView.GONE
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(logView)
        })
        loadUrl(url)
    }

    /** The bridge handlers of this screen beyond the app-info ones. */
    internal open fun bridgeHandlers(): List<JsBridgeHandler> = emptyList()

    /** Whether the app takes the page's navigation to the url instead of the web view. */
    open fun overrideUrl(request: WebResourceRequest?): Boolean = false

    fun loadUrl(url: String) {
        log(WebLog.LoadUrl(url, hasAuth(), false))
        webView.loadUrl(url)
    }

    override fun evaluateJs(script: String) {
        runOnUiThread { webView.evaluateJavascript(script, null) }
    }

    fun log(entry: WebLog) {
        webLog.add(entry)
        val lines = SpannableStringBuilder()
        webLog.forEach {
            // Entries whose colour is a blank string can't be coloured: they show as they are.
            val line = try { WebLogLines.lineOf(it) } catch (e: RuntimeException) { it.toString() }
            lines.append(line).append('\n')
        }
        logView.text = lines
    }

    private fun hasAuth() = LoginInterceptor.isLoggedIn(this)

    /** Logs the page's loads and errors; navigation goes to overrideUrl. */
    private inner class LoggingClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val intercepted = overrideUrl(request)
            if (intercepted) log(WebLog.LoadUrl(request?.url?.toString().orEmpty(), hasAuth(), true))
            return intercepted
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) = log(WebLog.Event(WebLog.EventType.PageStarted, url.orEmpty()))

        override fun onPageFinished(view: WebView?, url: String?) = log(WebLog.Event(WebLog.EventType.PageFinished, url.orEmpty()))

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) =
            log(WebLog.WebError(error?.errorCode ?: 0, request?.url?.toString().orEmpty(), hasAuth(), error?.description?.toString().orEmpty()))

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) =
            log(WebLog.WebRequestError(errorResponse?.statusCode ?: 0, request?.url?.toString().orEmpty(), hasAuth()))
    }

    companion object {
        const val URL = "url"
        const val TITLE = "title"
        const val BRIDGE_NAME = "AppBridge"
    }
}
