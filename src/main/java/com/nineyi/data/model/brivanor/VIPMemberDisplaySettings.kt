package com.nineyi.data.model.brivanor

/** The shop's member display switches. */
class VIPMemberDisplaySettings(val returnCode: String? = null, val message: String? = null, val data: VIPMemberDisplaySettingsData = VIPMemberDisplaySettingsData())

class VIPMemberDisplaySettingsData(
    val IsShowPointExchangeECoupon: Boolean = false,
    val isShowPointSwapEntry: Boolean = false,
    val isEnableMembershipCard: Boolean = false,
    val isEnableStoredValue: Boolean = false,
    val walletSettingData: Any? = null,
)

/** The member's membership cards. */
class MemberInfoData(val data: MemberInfo? = null)

class MemberInfo(val membershipCards: List<MembershipCard>? = null)

class MembershipCard(val cardMetaId: Int = 0, val isDefault: Boolean = false, val isOnline: Boolean = false, val membershipCardCode: String = "")

/** The shop's membership card kinds: title and picture. */
class MembershipCardMeta(val data: List<MembershipCardMetaItem>? = null)

class MembershipCardMetaItem(val id: Int = 0, val title: String? = null, val imageUrl: String? = null)
