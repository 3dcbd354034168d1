package com.nineyi.brivanor.v2.loyaltypoint

/** A reply whose return code is not a success, with the server's message. */
class ApiErrorException(message: String?) : Exception(message)
