package com.nineyi.module.coupon.model

/** A coupon verified for use in a store: the code to show, how to draw it, and when and where it was verified. */
data class CouponOffline(
    val campaignId: Long,
    val slaveId: Long,
    val barcodeType: String?,
    val vipCode: String?,
    val code: String?,
    val code1: String?,
    val code2: String?,
    val code3: String?,
    val verifyDateTime: String?,
    val verifyStore: String?,
    val exchangeLocationId: Long,
    val isCustomCode: Boolean,
)
