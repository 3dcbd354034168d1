package com.nineyi.data.model.ecoupon

import com.nineyi.data.model.gson.NineyiDate

/** The coupon that a code collected (or would collect). */
class MemberCouponSetupItem {
    var ECouponId: Long = 0L
    var ECouponSlaveId: Long = 0L
    lateinit var UsingStartDateTime: NineyiDate
}

/** The reply to collecting a coupon by its code. */
class MemberCouponSetupReturnData(val ReturnCode: String? = null, val Message: String? = null, val Data: MemberCouponSetupItem? = null)
