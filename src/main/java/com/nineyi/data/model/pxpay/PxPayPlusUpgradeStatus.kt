package com.nineyi.data.model.pxpay

/** Whether the member's pay account is upgraded. */
class PxPayPlusUpgradeStatus(val ReturnCode: String? = null, val IsUpgraded: Boolean = false)
