package coupontake

import couponmodel.Coupon

/** A coupon's take button was pressed. */
fun interface CouponTakeCallback {
    fun onTake(item: Coupon)
}
