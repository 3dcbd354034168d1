package webview

import android.webkit.WebResourceRequest

/** Decides whether the app takes a page's navigation instead of the web view. */
object UrlOverrideFactory {
    fun create(override: (WebResourceRequest?) -> Boolean): (WebResourceRequest?) -> Boolean = override
}
