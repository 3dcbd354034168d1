// Stand-in for the Alipay SDK's pay task (an outside payment SDK no registry serves). It takes
// over the wallet's web payment pages (a path with "alipay" in it) and answers cancelled ("6001")
// with no return page, unless a test sets another result.
package com.alipay.sdk.app

import android.app.Activity
import com.alipay.sdk.util.H5PayResultModel

class PayTask(private val activity: Activity) {
    /** Claims a wallet payment url and reports its result to the callback; other urls are not claimed. */
    fun payInterceptorWithUrl(url: String, isShowPayLoading: Boolean, callback: H5PayCallback): Boolean {
        if (!android.net.Uri.parse(url).path.orEmpty().contains("alipay", ignoreCase = true)) return false
        activity.runOnUiThread { callback.onPayResult(result) }
        return true
    }

    companion object {
        /** The result every payment ends with. */
        @JvmStatic
        var result = H5PayResultModel("", "6001")
    }
}
