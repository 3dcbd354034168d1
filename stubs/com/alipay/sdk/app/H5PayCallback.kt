// Stand-in for the Alipay SDK's web payment callback (an outside payment SDK no registry serves).
package com.alipay.sdk.app

import s0.a_2

interface H5PayCallback {
    fun onPayResult(result: a_2?)
}
