package com.nineyi.data.model.notify

import com.google.gson.annotations.SerializedName

/** One kind of push message the member can turn on or off. */
class NotifyProfile(
    @JvmField val Name: String? = null,
    @JvmField @SerializedName("IsTurnOn") var switchValue: Boolean = false,
)

/** The member's push profiles reply. */
class NotifyProfileReturnCode(@JvmField val ReturnCode: String? = null, @JvmField val Data: NotifyProfileData? = null)

class NotifyProfileData(@JvmField val APPPushProfileList: List<NotifyProfile> = emptyList())
