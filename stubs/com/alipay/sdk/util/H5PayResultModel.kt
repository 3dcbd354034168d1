// Stand-in for the Alipay SDK's web payment result (see com/alipay/sdk/app/PayTask.kt).
package com.alipay.sdk.util

/** A wallet's web payment result: the page to return to and the result code. */
class H5PayResultModel(val returnUrl: String?, val resultCode: String?)
