package com.nineyi.data.model.apiresponse

/** A reply that carries only its return code and message. */
class ReturnCode(@JvmField val ReturnCode: String? = null, @JvmField val Message: String? = null)
