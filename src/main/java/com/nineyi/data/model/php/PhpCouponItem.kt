package com.nineyi.data.model.php

/** A shop coupon of the shop's own coupon feed. */
class PhpCouponItem(val coupon: PhpCoupon)

class PhpCoupon(
    val serial_number_origin_type: String?,
    val serial_number_barcode_type: String?,
    val serial_number1: String?,
    val serial_number2: String?,
    val serial_number3: String?,
)

/** The feed that the detail request answers. */
class PhpCouponFeed(val feed: List<PhpCouponItem>)

/** The reply to verifying a shop coupon. */
class PhpCouponVerify(val status: String?, val coupon: PhpCoupon)
