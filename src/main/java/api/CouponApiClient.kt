/*
 * Each function passes its arguments in the same order to the coupon API of the shared Retrofit
 * client and returns the reply body through unwrapBody. An unsuccessful or empty reply therefore
 * throws HttpException rather than returning null. All are suspend functions, so they must be
 * called from a coroutine.
 */
package api

import apiresponse.unwrapBody
import com.nineyi.data.model.ecoupon.ECouponStatusListBody
import com.nineyi.data.model.newo2o.LocationDetailListRequest
import com.nineyi.retrofit.NineYiApiClient

/** The e-coupon calls of a coupon's detail and its use in a store. */
object CouponApiClient {
    /**
     * A getter, not a stored value: NineYiApiClient.client is read again on each call rather than
     * captured once.
     */
    private val service get() = NineYiApiClient.client.couponApi

    suspend fun getECouponDetail(campaignId: Long, slaveId: Long, channelId: Int) =
        service.getECouponDetail(campaignId, slaveId, channelId).unwrapBody()

    /**
     * campaignId and slaveId are both Long, so swapping them still compiles; keep the order the
     * service expects.
     */
    suspend fun verifyECoupon(companyId: Int, campaignId: Long, slaveId: Long, isVerify: Boolean) =
        service.verifyECoupon(companyId, campaignId, slaveId, isVerify).unwrapBody()

    /**
     * All six arguments are passed through unchanged, including saleId and isNewBarcode.
     */
    suspend fun getCampaignMemberBarcode(saleId: String, companyId: Int, campaignId: Long, slaveId: Long, channelId: Int, isNewBarcode: Boolean) =
        service.getCampaignMemberBarcode(saleId, companyId, campaignId, slaveId, channelId, isNewBarcode).unwrapBody()

    suspend fun getECouponStatusList(body: ECouponStatusListBody) = service.getECouponStatusList(body).unwrapBody()

    suspend fun getLocationDetailList(request: LocationDetailListRequest) = service.getLocationDetailList(request).unwrapBody()

    suspend fun getECouponProductList(campaignId: Long) = service.getECouponProductList(campaignId).unwrapBody()

    suspend fun getECouponProductCategoryList(campaignId: Long) = service.getECouponProductCategoryList(campaignId).unwrapBody()

    suspend fun getPointExchangeECouponList(shopId: Int) = service.getPointExchangeECouponList(shopId).unwrapBody()

    suspend fun exchangeECouponByPoint(shopId: Int, campaignId: Long) = service.exchangeECouponByPoint(shopId, campaignId).unwrapBody()

    suspend fun refundECouponExchangePoint(campaignId: Long, slaveId: Long) = service.refundECouponExchangePoint(campaignId, slaveId).unwrapBody()

    suspend fun getFirstDownloadECouponList(shopId: Int) = service.getFirstDownloadECouponList(shopId).unwrapBody()

    /**
     * nextToken may be null; it is passed on as is together with startIndex.
     */
    suspend fun getTransferredCouponList(startIndex: Int, nextToken: String?) = service.getTransferredCouponList(startIndex, nextToken).unwrapBody()
}
