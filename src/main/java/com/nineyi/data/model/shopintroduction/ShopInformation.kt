package com.nineyi.data.model.shopintroduction

/** The shop information reply: a return code ("API0001" on success), its message and the data. */
data class ShopInformation(
    val ReturnCode: String? = null,
    val Message: String? = null,
    val Data: ShopInformationData? = null,
)
