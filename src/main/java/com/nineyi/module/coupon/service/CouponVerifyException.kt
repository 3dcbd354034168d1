package com.nineyi.module.coupon.service

import errorcode.ErrorCodes

/** A coupon that can't be used: a known [errorType], or an error code made of source, group, type and feature. */
class CouponVerifyException private constructor(val errorType: ErrorType?, val errorCode: String?) :
    Exception(errorCode ?: errorType?.name) {

    enum class ErrorType { GET_DATA_ERROR, OVER_USE_DATE, COUPON_TYPE_UNKNOWN }

    constructor(errorType: ErrorType) : this(errorType, null)

    constructor(source: ErrorCodes.Source, group: String, type: String, feature: ErrorCodes.Feature) :
        this(null, "${source.code}-$group-$type-${feature.code}")
}
