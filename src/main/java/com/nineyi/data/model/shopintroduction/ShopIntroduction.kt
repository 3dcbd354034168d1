package com.nineyi.data.model.shopintroduction

/** The shop introduction reply from the CDN: a return code, its message and the shopping information. */
data class ShopIntroduction(
    val ReturnCode: String? = null,
    val Message: String? = null,
    val Data: ShopIntroductionData? = null,
)

/** The shop's shopping information (HTML): payment, delivery and returns. */
data class ShopIntroductionData(val ShoppingInfo: String? = null)
