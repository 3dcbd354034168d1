package com.nineyi.module.coupon.service

import com.nineyi.data.model.ecoupon.ECouponMemberECouponStatusList
import couponmodel.Coupon
import java.util.Date

/** Judges a coupon's status for the member at a given instant. */
class CouponStatusHelper {
    /**
     * A held coupon is taken while unused (used once not), otherwise the taking period, the
     * remaining count and the member tier decide.
     */
    fun buildStatus(
        typeDef: String?, start: Long, end: Long, usingStart: Long, usingEnd: Long, hasRemained: Boolean,
        status: ECouponMemberECouponStatusList?, at: Date, from: String, tierMatched: Boolean, isDetail: Boolean,
    ): Coupon.Status = when {
        status != null && status.HasNormalCoupon -> if (usingEnd in 1 until at.time) Coupon.Status.Ended else Coupon.Status.Taken
        status != null -> Coupon.Status.Used
        at.time < start -> Coupon.Status.NotStarted
        at.time > end -> Coupon.Status.Ended
        !hasRemained -> Coupon.Status.SoldOut
        !tierMatched -> Coupon.Status.NotQualified
        else -> Coupon.Status.Available
    }

    companion object {
        @JvmStatic
        fun mapExchangeChannelType(type: String?): String = type.orEmpty()
    }
}
