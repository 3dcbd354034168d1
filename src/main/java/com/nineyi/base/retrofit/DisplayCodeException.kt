package com.nineyi.base.retrofit

/** A server reply whose return code is not a success, with the message to show for it. */
class DisplayCodeException(
    @JvmField val displayCode: String,
    @JvmField val displayMessage: String,
) : RuntimeException(displayMessage)
