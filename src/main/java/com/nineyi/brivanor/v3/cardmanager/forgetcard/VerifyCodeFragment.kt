package com.nineyi.brivanor.v3.cardmanager.forgetcard

/** The card verification step; only its stability marker is read. */
class VerifyCodeFragment {
    companion object {
        @JvmField
        val STABILITY = 0
    }
}
