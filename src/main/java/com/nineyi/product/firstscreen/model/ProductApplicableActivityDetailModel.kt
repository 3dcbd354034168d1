package com.nineyi.product.firstscreen.model

import com.google.gson.annotations.SerializedName

/** A promotion that applies to a product: its tag, title and, for gifts, the gift's picture and stock. */
class ProductApplicableActivityDetailModel {
    @JvmField @SerializedName("Id") var id: Int = 0
    @JvmField @SerializedName("Tag") var tag: String? = null
    @JvmField @SerializedName("Title") var title: String? = null
    @JvmField @SerializedName("Type") var type: ActivityType? = null
    @JvmField @SerializedName("GiftImageUrl") var giftImageUrl: String? = null
    @JvmField @SerializedName("GiftQty") var giftQty: Int = 0

    enum class ActivityType { Discount, Gift }
}
