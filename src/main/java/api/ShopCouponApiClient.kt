package api

import apiresponse.unwrapBody
import com.nineyi.retrofit.NineYiApiClient

/** The shop's own coupons: verifying one where the member stands, and its detail. */
object ShopCouponApiClient {
    suspend fun verify(couponId: Long, latitude: Double, longitude: Double) =
        NineYiApiClient.client.couponApi.verifyShopCoupon(couponId, latitude, longitude).unwrapBody()

    suspend fun getDetail(couponId: Long) = NineYiApiClient.client.couponApi.getShopCouponDetail(couponId).unwrapBody()
}
