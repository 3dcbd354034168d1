package com.nineyi.data.model.brivanor

/** The member's loyalty point balance reply. */
class TotalBalancePointReturnCode(val ReturnCode: String? = null, val Data: Double? = null)
