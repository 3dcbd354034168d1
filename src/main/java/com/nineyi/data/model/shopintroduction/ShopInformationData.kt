package com.nineyi.data.model.shopintroduction

/** The shop information tabs' content: the introduction, the customer service entries, the shop's functions. */
data class ShopInformationData(
    val ShopIntroduceData: ShopIntroduceData? = null,
    val CustomerServiceList: ArrayList<CustomerService>? = null,
    val ShopFunction: ShopFunction? = null,
)
