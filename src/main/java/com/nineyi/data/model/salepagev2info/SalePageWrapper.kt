package com.nineyi.data.model.salepagev2info

import com.google.gson.annotations.SerializedName
import com.nineyi.data.model.salepage.SalePageShippingType

/** A sale page: its title, price and shipping types. */
class SalePageWrapper(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Price") val price: Double = 0.0,
    @SerializedName("ShippingTypeList") val shippingTypeList: List<SalePageShippingType> = emptyList(),
)
