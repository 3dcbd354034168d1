package com.nineyi.data.model.ecoupon

import com.nineyi.data.model.gson.NineyiDate

/** One coupon of the shop's e-coupon list. */
class ECouponListItem {
    var ECouponId: Long = 0L
    var Name: String? = null
    var ECouponTypeDef: String? = null
    var DiscountPrice: Double = 0.0
    lateinit var StartDateTime: NineyiDate
    lateinit var EndDateTime: NineyiDate
    lateinit var UsingStartDateTime: NineyiDate
    lateinit var UsingEndDateTime: NineyiDate
    var IsOnline: Boolean = false
    var IsOffline: Boolean = false
    var HasECouponUsingMinPrice: Boolean = false
    var ECouponUsingMinPrice: Double = 0.0
    var CouponTotalCount: Int = 0
    var DiscountTypeDef: String? = null
    var DiscountPercent: Double = 0.0
    var TicketDisplayText: String? = null
    var IsApplicableForSomeProducts: Boolean = false
    var UseDurationType: String? = null
    var ImgUrl: String? = null
    var HasMemberTierLevel: Boolean = false
    var pieceThreshold: Int = 0
    var HasRemainedECoupon: Boolean = false
    var IsMatchMemberTierCondition: Boolean = false
}

/** The member's status of one e-coupon; the dates stay unset (null to Java) when the reply has none. */
class ECouponMemberECouponStatusList {
    var ECouponId: Long = 0L
    lateinit var UsingStartDateTime: NineyiDate
    lateinit var UsingEndDateTime: NineyiDate
    var ECouponSlaveId: Long = 0L
    var HasNormalCoupon: Boolean = false
    var ExchangeLocationId: Long = 0L
    var IsExchangeLocation: Boolean = false
    var ECouponSlaveExchangeChannelType: String? = null
}

/** The member's statuses of the asked e-coupons. */
class ECouponStatusList {
    @JvmField
    var MemberECouponStatusList: List<ECouponMemberECouponStatusList> = emptyList()
}

/** The status list request: the e-coupon ids, comma separated, and its paging. */
class ECouponStatusListBody(
    val ECouponIds: String,
    val ShopId: Long,
    val Source: String,
    val PageSize: Int,
    val Channel: String?,
    val StatusTime: Long,
)

/** The reply to taking a coupon: its code in Data. */
class ECouponTakeReply(val ReturnCode: String? = null, val Message: String? = null, val Data: String? = null)

/** Whether the shop's new coupon center is switched on. */
class NewCouponCenterSwitchReply(val ReturnCode: String? = null, val Data: Boolean = false)

/** The coupons other members gave the member. */
class TransferredCouponListReply(val ReturnCode: String? = null, val Data: List<TransferredCoupon>? = null)

class TransferredCoupon(val ECouponId: Long = 0L, val Name: String? = null, val TransferredFrom: String? = null)
