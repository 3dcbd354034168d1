package com.nineyi

import coupon.CouponApiClient

/** A flow's result kept until the screen that waits for it takes it. */
object PendingResultHolder {
    enum class Type { Coupon }

    var pendingType: Type? = null
        private set
    var couponResult: CouponApiClient? = null

    @JvmStatic
    fun setPendingType(type: Type) {
        pendingType = type
    }
}
