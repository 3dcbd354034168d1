/*
 * Turns the Alipay H5 pay callback into a lambda that receives a success flag and the return URL.
 */
package ui

import com.alipay.sdk.app.H5PayCallback
import com.alipay.sdk.util.H5PayResultModel
import payresult.PayResult.PayResultStatus

internal class H5PayResultCallback(
    private val callBack: (Boolean, String) -> Unit
) : H5PayCallback {
    override fun onPayResult(result: H5PayResultModel?) {
        val status = PayResultStatus.findByValue(result?.resultCode)
        val url = result?.returnUrl.orEmpty()
        // Success needs both a SUCCESS status and a non-empty return URL; a null result gives
        // false with an empty URL.
        callBack(url.isNotEmpty() && status == PayResultStatus.SUCCESS, url)
    }
}
