package webview

/** The screen that shows a web page and answers its JavaScript calls. */
interface WebViewHost {
    /** Runs a script in the page. */
    fun evaluateJs(script: String)
}
