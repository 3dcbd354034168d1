package com.nineyi.data.model.brivanor

/** The shop's member display switches: the member zone's and the card list's. */
class VIPMemberDisplaySettings(val returnCode: String? = null, val message: String? = null, val data: VIPMemberDisplaySettingsData = VIPMemberDisplaySettingsData())

/** The switches themselves (a class of its own, as Java callers name it). */
class VIPMemberDisplaySettingsData(
    val IsShowPointExchangeECoupon: Boolean = false,
    val isShowPointSwapEntry: Boolean = false,
    val isEnableMembershipCard: Boolean = false,
    val isEnableStoredValue: Boolean = false,
    val walletSettingData: Any? = null,
    val IsShowLoyaltyPointInfo: Boolean = false,
    val isShowPointsToDollars: Boolean = false,
)

/** The shop's membership card kinds: title and picture. */
class MembershipCardMeta(val data: List<MembershipCardMetaItem>? = null)

class MembershipCardMetaItem(val id: Int = 0, val title: String? = null, val imageUrl: String? = null)
