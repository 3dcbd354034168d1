/*
 * Holds the state that one shopping cart web view shares with JsPayBridge: a main-thread coroutine
 * scope, the paying flag and the fallback result URL. Once paying starts, its URL overrider passes
 * each navigation to the Alipay SDK. The SDK's result either loads a result page and clears
 * history, or, when no URL is known, opens the trades page and finishes the host.
 */
package ui

import com.nineyi.base.router.args.WebActivityArgs
import com.nineyi.module.shoppingcart.v2.ShoppingCartV2Activity
import config.AppConfig
import config.PayType
import jsbridge.JsBridgeMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import router.Router
import payload.JsPayload
import routing.ActivityArgsFactory
import webview.UrlOverrideFactory
import kotlin.reflect.full.findAnnotation

internal class PaymentState(
    host: ShoppingCartV2Activity,
    loadUrl: (String) -> Unit,
    clearHistory: () -> Unit
) {

    val scope = CoroutineScope(Dispatchers.Main)

    var isPaying = false

    var resultUrl = ""

    /**
     * The helper exists only for the Hk pay type, so for any other type urlOverrider never
     * intercepts.
     */
    private val aliPayHelper = if (PayType.findByValue(AppConfig.paymentTypeCode()) == PayType.Hk) {
        AliPayHelper(host)
    } else {
        null
    }

    val urlOverrider = UrlOverrideFactory.create { request ->
        if (!isPaying) {
            return@create false
        }

        val url = request?.url?.toString().orEmpty()
        // A navigation counts as intercepted only when the SDK is available and
        // payInterceptorWithUrl returns true; any null in the chain gives false.
        aliPayHelper?.payTask?.value?.payInterceptorWithUrl(
            url,
            true,
            H5PayResultCallback { success, result ->
                // 付款未成功時改用事件帶入的結果網址
                val payResultUrl = if (success) result else resultUrl

                if (payResultUrl.isEmpty()) {
                    Router.webActivity(
                        WebActivityArgs(
                            "com.nineyi.base.router.args.MyTradesOrder",
                            ActivityArgsFactory.create(null)
                        )
                    ).navigate(host, null)
                    host.finish()
                } else {
                    // Loading and clearing history go through the Main scope because the SDK
                    // callback may arrive off the UI thread.
                    scope.launch {
                        loadUrl(payResultUrl)
                        clearHistory()
                    }
                }
            }
        ) == true
    }

    /**
     * The bridge receives loadUrl as its handler, so the payload string from JS is loaded as a
     * URL.
     */
    val jsBridge = JsPayBridge(JsPayload::class.findAnnotation<JsBridgeMethod>(), this@PaymentState, loadUrl)
}
