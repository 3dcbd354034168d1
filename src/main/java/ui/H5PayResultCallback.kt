package ui

import com.alipay.sdk.app.H5PayCallback
import payresult.PayResult.PayResultStatus
import s0.a_2

internal class H5PayResultCallback(
    private val callBack: (Boolean, String) -> Unit
) : H5PayCallback {
    override fun onPayResult(result: a_2?) {
        val status = PayResultStatus.findByValue(result?.b)
        val url = result?.a.orEmpty()
        // Success needs both a non-empty URL and the SUCCESS status; a null result gives false
        // with "".
        callBack(url.isNotEmpty() && status == PayResultStatus.SUCCESS, url)
    }
}
