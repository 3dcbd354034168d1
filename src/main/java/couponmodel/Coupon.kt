package couponmodel

import com.nineyi.data.model.gson.NineyiDate

/** A coupon of the list: the e-coupon joined with the member's status, and its code once taken. */
class Coupon(@JvmField val data: CouponData) {
    @JvmField
    var usingStartDate: NineyiDate = data.usingStartDateTime

    @JvmField
    var usingEndDate: NineyiDate = data.usingEndDateTime

    @JvmField
    var code: String? = null

    /** Where the member stands with a coupon. */
    enum class Status { Available, Taken, Used, NotStarted, Ended, SoldOut, NotQualified }

    class CouponData {
        var eCouponId = 0L
        var name: String? = null
        var typeDef: String? = null
        var discountPrice = 0.0
        var startDateTime = NineyiDate()
        var endDateTime = NineyiDate()
        var usingStartDateTime = NineyiDate()
        var usingEndDateTime = NineyiDate()
        var isOnline = false
        var isOffline = false
        var hasUsingMinPrice = false
        var usingMinPrice = 0.0
        var couponType: String? = null
        var totalCount = 0
        var discountTypeDef: String? = null
        var discountPercent = 0.0
        var ticketDisplayText: String? = null
        var useDurationType: String? = null
        var imgUrl: String? = null
        var hasMemberTierLevel = false
        var pieceThreshold = 0
        var applicableForSomeProducts = false
        var slaveId = 0L
        var hasNormalCoupon = false
        var exchangeLocationId = 0L
        var isExchangeLocation = false
        var exchangeChannelType = ""
        var status = Status.Available
    }
}
