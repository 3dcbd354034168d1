package com.nineyi.module.coupon.service

import couponmodel.Coupon

/** The built coupons as the list shows them, in the order the shop gave. */
class CouponListTransform : (List<Coupon>) -> List<Coupon> {
    override fun invoke(coupons: List<Coupon>): List<Coupon> = coupons.toList()
}
