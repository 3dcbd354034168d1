/*
 * Fetches one page of the member's v2 coupons. The list of coupon ids is flattened into one string
 * before the request, and the body is unwrapped, so a failed reply throws HttpException.
 */
package api.suspend

import apiresponse.unwrapBody
import com.nineyi.data.model.ecoupon.v2.CouponChannel
import com.nineyi.data.model.ecoupon.v2.CouponSort
import com.nineyi.data.model.ecoupon.v2.CouponType
import com.nineyi.data.model.ecoupon.v2.MemberCouponResponse
import com.nineyi.retrofit.NineYiApiClient

/** The member's coupons (v2). The plain int options are sent as the caller gives them. */
object CouponApi {
    /**
     * couponIds [12, 34] are sent as "12,34"; every other argument keeps its position in the
     * service call.
     */
    suspend fun fetchMemberCoupons(
        pageStart: Int, pageSize: Int, option1: Int, option2: Int, type: CouponType, option3: Int,
        channel: CouponChannel, option4: Int, sort: CouponSort, couponIds: List<Long>,
    ): MemberCouponResponse = NineYiApiClient.client.couponApi.getMemberCouponList(
        pageStart, pageSize, option1, option2, type, option3, channel, option4, sort, couponIds.joinToString(",")
    ).unwrapBody()
}
