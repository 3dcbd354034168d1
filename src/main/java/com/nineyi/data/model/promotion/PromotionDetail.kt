package com.nineyi.data.model.promotion

import com.google.gson.annotations.SerializedName

/** A promotion: its title, picture and the member level it is for. */
class PromotionDetail(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("MemberLevel") val memberLevel: String? = null,
)
