package com.nineyi.data.model.shoppingcart

/** A quick checkout's order: the cart's item count and total (ReturnCode API0002 when the account is refused). */
class QuickCheckoutOrderInfo(val ReturnCode: String? = null, val TotalQty: Int = 0, val TotalPrice: Double = 0.0)
