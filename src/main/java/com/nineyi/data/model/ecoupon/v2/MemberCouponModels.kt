package com.nineyi.data.model.ecoupon.v2

/** The member's coupons (v2 list): the list under data. */
class MemberCouponResponse(val data: MemberCouponData? = null)

class MemberCouponData(val list: List<MemberCoupon>? = null)

/** A member's coupon: the outer URL and code of its offline use. */
class MemberCoupon(val offlineUseOuterUrl: String? = null, val offlineUseOuterCode: String? = null)

/** The coupon types a member coupon list asks for. */
enum class CouponType { All }

/** The channels a member coupon list asks for. */
enum class CouponChannel { All }

/** The order of a member coupon list. */
enum class CouponSort { UsingFarToClose }
