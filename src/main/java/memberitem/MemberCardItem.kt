/*
 * Plain data for the member zone header card, with a default on every constructor parameter, so a
 * card can be built from any subset of values. MemberCardItem nests the display switches, photo,
 * VIP name, tier with its daily summary, shop card levels and trade sums; nothing here computes or
 * checks them.
 */
package memberitem

import java.math.BigDecimal
import listitem.MemberItem

/** The member zone's header card: the member, the card tier and the spending, as the shop sends them. */
class MemberCardItem(
    val displaySettings: DisplaySettings? = null,
    val photoUrl: String = "",
    val photoPermission: PhotoPermission = PhotoPermission(),
    val useSmallCardPhoto: Boolean = false,
    val smallCardPhotoUrl: String? = null,
    val vipMemberData: VipMemberData? = null,
    val crmMemberTier: CrmMemberTier? = null,
    val crmShopMemberCardData: CrmShopMemberCardData? = null,
    val tradesInfo: TradesInfo? = null,
) : MemberItem

/**
 * All switches default to false, so DisplaySettings() turns every one of them off.
 */
class DisplaySettings(
    val isShowMemberPhoto: Boolean = false,
    val isShowSmallMemberCard: Boolean = false,
    val IsShowTotalTradesSum: Boolean = false,
    val IsShowTierTradesSum: Boolean = false,
    val IsInfoSecurityEnable: Boolean = false,
    val isHiddenTradesSumTitle: Boolean = false,
    val isHiddenTradesSumAmount: Boolean = false,
    val isHiddenTradesSumDetailButton: Boolean = false,
    val isHiddenTradesSumProgressBar: Boolean = false,
    val isHiddenTradesSumDescription: Boolean = false,
    val isHiddenVipMemberLevelEndDateTime: Boolean = false,
)

class PhotoPermission(val allowed: Boolean = false)

class VipMemberData(val vipMemberInfo: VipMemberInfo? = null)

class VipMemberInfo(val fullName: String? = null)

/**
 * EndDateTime is never null: when not given it is a DateTimeValue of 0 in zone "+8".
 */
class CrmMemberTier(
    val MemberCardName: String? = null,
    val MemberCardLevel: Int = 0,
    val EndDateTime: DateTimeValue = DateTimeValue(),
    val DailySummary: DailySummary? = null,
)

class DateTimeValue(val timeLong: Long = 0L, val timezone: String = "+8")

/**
 * Amounts may be null, but descriptionList defaults to empty, not null.
 */
class DailySummary(
    val title: String? = null,
    val achieveAmount: BigDecimal? = null,
    val gapAmount: BigDecimal? = null,
    val descriptionList: List<TierDescription> = emptyList(),
)

class TierDescription(
    val type: String = "Upgrade",
    val descriptionType: String = "Text",
    val description: String = "",
    val paramValue: BigDecimal? = null,
    val isAchieved: Boolean = false,
)

class CrmShopMemberCardData(val UpgradeType: String? = null, val MemberCardList: List<MemberCardLevelInfo>? = null)

/**
 * isHiddenLevel is a nullable Boolean, so it has three states; both lists here and in
 * CrmShopMemberCardData may also be null.
 */
class MemberCardLevelInfo(
    val Level: Int = 0,
    val isHiddenLevel: Boolean? = null,
    val UpgradeConditionList: List<UpgradeCondition>? = null,
)

class UpgradeCondition(val Type: String? = null)

class TradesInfo(val locationTradesSum: BigDecimal? = null, val mobileTradesSum: BigDecimal? = null)
