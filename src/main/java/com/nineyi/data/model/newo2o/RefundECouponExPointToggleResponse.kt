package com.nineyi.data.model.newo2o

/** Whether a refund gives back the points a coupon was exchanged for: the reply. */
data class RefundECouponExPointToggleResponse(
    val returnCode: String?,
    val returnMessage: String?,
    val exchangePointEnabled: RefundECouponExchangePointEnabled,
)

/** The refund's point switch: whether an unused coupon exchanged for points can be refunded for them. */
class RefundECouponExchangePointEnabled(val isEnabled: Boolean = false)
