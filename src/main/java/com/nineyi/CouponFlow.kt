package com.nineyi

/** The main screen's coupon flow: whether its result came, and whether it is over. */
class CouponFlow {
    var resultReceived = false
    var completed = false
        private set

    fun complete() {
        completed = true
    }
}
