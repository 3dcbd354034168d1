/*
 * Merges coupon items with the member's status list into Coupon objects, one for each item and in
 * item order. Statuses are first indexed by coupon id. Each item's fields are then copied into
 * CouponData and overlaid with its matching status when there is one. Finally each coupon gets a
 * status computed by the repository's helper. The function type of this class matches the one
 * BiFunctionAdapter wraps, so it can be used as that combiner.
 */
package app.rx

import com.nineyi.data.model.ecoupon.ECouponListItem
import com.nineyi.data.model.ecoupon.ECouponMemberECouponStatusList
import com.nineyi.data.model.ecoupon.ECouponStatusList
import com.nineyi.module.coupon.service.CouponMainRepo
import com.nineyi.module.coupon.service.CouponStatusHelper
import couponmodel.Coupon

import java.util.Date

class CouponBuilder(private val repo: CouponMainRepo) :
        (List<ECouponListItem>, ECouponStatusList) -> List<Coupon> {
    override fun invoke(eCouponList: List<ECouponListItem>, eCouponStatusList: ECouponStatusList): List<Coupon> {
        // When two statuses share an ECouponId, the later one overwrites the earlier, so a
        // duplicate id keeps only its last status.
        val statusListMap = mutableMapOf<Long, ECouponMemberECouponStatusList>()
        // A list equal to the repository's EMPTY_STATUS_LIST is skipped, and so is a null
        // MemberECouponStatusList. Either way the map stays empty and every coupon takes the
        // no-status branch below.
        if (eCouponStatusList != CouponMainRepo.EMPTY_STATUS_LIST) {
            val statusList = eCouponStatusList.MemberECouponStatusList
            if (statusList != null) {
                for (eCouponStatus in statusList) {
                    val key = eCouponStatus.ECouponId
                    statusListMap[key] = eCouponStatus
                }
            }
        }

        val coupons = mutableListOf<Coupon>()
        // The time is taken once before the loop, so every coupon in the batch has its status
        // judged against the same moment.
        val applyDateTime = Date()
        for (eCouponItem in eCouponList) {
            // An item with no matching status gets null here. That null selects the else branch
            // below and is passed to buildStatus as is.
            val eCouponStatus = statusListMap[eCouponItem.ECouponId]
            val helper = repo.helper

            val couponData = Coupon.CouponData().apply {
                eCouponId = eCouponItem.ECouponId
                name = eCouponItem.Name
                typeDef = eCouponItem.ECouponTypeDef
                discountPrice = eCouponItem.DiscountPrice
                startDateTime = eCouponItem.StartDateTime
                endDateTime = eCouponItem.EndDateTime
                usingStartDateTime = eCouponItem.UsingStartDateTime
                usingEndDateTime = eCouponItem.UsingEndDateTime
                isOnline = eCouponItem.IsOnline
                isOffline = eCouponItem.IsOffline
                hasUsingMinPrice = eCouponItem.HasECouponUsingMinPrice
                usingMinPrice = eCouponItem.ECouponUsingMinPrice
                couponType = typeDef
                totalCount = eCouponItem.CouponTotalCount
                discountTypeDef = eCouponItem.DiscountTypeDef
                discountPercent = eCouponItem.DiscountPercent
                ticketDisplayText = eCouponItem.TicketDisplayText
                useDurationType = eCouponItem.UseDurationType
                imgUrl = eCouponItem.ImgUrl
                hasMemberTierLevel = eCouponItem.HasMemberTierLevel
                pieceThreshold = eCouponItem.pieceThreshold
                applicableForSomeProducts = eCouponItem.IsApplicableForSomeProducts

                // With a status, the slave id, exchange location and channel come from the
                // member's status. For example, a Relative coupon whose status gives a using start
                // of the 3rd gets that start, not the item's own.
                if (eCouponStatus != null) {
                    // Relative coupons take the member's own using period from the status
                    if ("Relative" == useDurationType) {
                        usingEndDateTime = eCouponStatus.UsingEndDateTime
                        usingStartDateTime = eCouponStatus.UsingStartDateTime
                    } else {
                        // Coupons that are not Relative keep the item's own using period even when
                        // a status exists.
                        usingEndDateTime = eCouponItem.UsingEndDateTime
                        usingStartDateTime = eCouponItem.UsingStartDateTime
                    }
                    slaveId = eCouponStatus.ECouponSlaveId
                    hasNormalCoupon = eCouponStatus.HasNormalCoupon
                    exchangeLocationId = eCouponStatus.ExchangeLocationId
                    isExchangeLocation = eCouponStatus.IsExchangeLocation
                    exchangeChannelType = CouponStatusHelper.mapExchangeChannelType(eCouponStatus.ECouponSlaveExchangeChannelType)
                } else {
                    // Without a status, hasNormalCoupon is false, and slaveId and the exchange
                    // fields stay as CouponData constructs them.
                    usingEndDateTime = eCouponItem.UsingEndDateTime
                    usingStartDateTime = eCouponItem.UsingStartDateTime
                    hasNormalCoupon = false
                }

                // buildStatus reads the using period as set by the branch above, so a Relative
                // coupon is judged by the member's own dates. The tier argument is true when the
                // coupon has no tier level or the member meets its condition.
                status = helper.buildStatus(
                        eCouponItem.ECouponTypeDef, eCouponItem.StartDateTime.timeLong, eCouponItem.EndDateTime.timeLong, usingStartDateTime.timeLong,
                        usingEndDateTime.timeLong, eCouponItem.HasRemainedECoupon, eCouponStatus, applyDateTime,
                        "arg_from_other",
                        !eCouponItem.HasMemberTierLevel || eCouponItem.IsMatchMemberTierCondition,
                        false
                )
            }
            coupons.add(Coupon(couponData))
        }
        return coupons
    }
}
