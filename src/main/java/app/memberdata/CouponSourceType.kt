package app.memberdata

/** What kind of coupon a present is. */
enum class CouponSourceType { Coupon, ECoupon }
