// Stand-in for the Alipay SDK's web payment callback (an outside payment SDK no registry serves).
package com.alipay.sdk.app

import com.alipay.sdk.util.H5PayResultModel

interface H5PayCallback {
    fun onPayResult(result: H5PayResultModel?)
}
