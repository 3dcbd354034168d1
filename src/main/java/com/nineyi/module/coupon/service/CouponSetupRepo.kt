package com.nineyi.module.coupon.service

import com.nineyi.data.model.ecoupon.MemberCouponSetupReturnData
import com.nineyi.retrofit.NineYiApiClient
import config.AppConfig
import requests.RequestAdapter

/** Collects a coupon by the code typed in; called off the main thread, it answers the shop's reply. */
class CouponSetupRepo : (String) -> MemberCouponSetupReturnData {
    override fun invoke(code: String): MemberCouponSetupReturnData =
        RequestAdapter.adapt(NineYiApiClient.client.couponApi.setupMemberECouponByCode(AppConfig.getShopId(), code)).blockingFirst()
}
