package executor

import webview.WebViewHost

/** What a bridge handler may run in the page of the screen it answers for. */
class JsBridgeExecutor(val host: WebViewHost?)
