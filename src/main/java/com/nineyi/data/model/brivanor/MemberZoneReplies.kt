package com.nineyi.data.model.brivanor

/** The member's info: name and the membership cards the member holds. */
class MemberInfoData(val ReturnCode: String? = null, val data: MemberInfo? = null)

class MemberInfo(val fullName: String? = null, val membershipCards: List<MembershipCard>? = null)

class MembershipCard(
    val cardMetaId: Int = 0,
    val membershipCardCode: String = "",
    val isDefault: Boolean = false,
    val isOnline: Boolean = false,
)

/** The member's info with, as asked, the contact details and the membership tier and points. */
class ComplexMemberInfoReply(val ReturnCode: String? = null, val Data: ComplexMemberInfo? = null)

class ComplexMemberInfo(
    val FullName: String? = null,
    val Email: String? = null,
    val CellPhone: String? = null,
    val TierName: String? = null,
    val Points: Int? = null,
)

/** The member's stamps: collected and how many fill the card. */
class StampPointInfoReply(val ReturnCode: String? = null, val Data: StampPointInfo? = null)

class StampPointInfo(val Collected: Int = 0, val Goal: Int = 0)

/** Whether the member may upload a photo, and the photo's url after an upload. */
class MemberPhotoUploadReply(val ReturnCode: String? = null, val Data: MemberPhotoUpload? = null)

class MemberPhotoUpload(val IsEnabled: Boolean = false, val PhotoUrl: String? = null)

/** The member's last order in the shop, when there is one. */
class LastOrderReply(val ReturnCode: String? = null, val Data: LastOrder? = null)

class LastOrder(val OrderCode: String = "", val Items: List<String> = emptyList(), val Total: Double = 0.0)

/** The member's points and how many rewards they reach. */
class RewardPointDetailReply(val ReturnCode: String? = null, val Data: RewardPointDetail? = null)

class RewardPointDetail(val Balance: Int = 0, val RewardsWithin: Int = 0)

/** The member's trades in the shop's stores: how many and their sum. */
class LocationTradesSummaryReply(val ReturnCode: String? = null, val Data: LocationTradesSummary? = null)

class LocationTradesSummary(val TradesCount: Int = 0, val TradesSum: Double = 0.0)
