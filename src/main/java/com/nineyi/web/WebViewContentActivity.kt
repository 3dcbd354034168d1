package com.nineyi.web

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** A web page in the app: the "url" of its "targetArguments", titled by the page. */
class WebViewContentActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = intent.getBundleExtra("targetArguments") ?: Bundle()
        val url = args.getString(URL).orEmpty()
        title = args.getString(TITLE) ?: url
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        webView.loadUrl(url)
        setContentView(webView)
    }

    companion object {
        const val URL = "url"
        const val TITLE = "title"
    }
}
