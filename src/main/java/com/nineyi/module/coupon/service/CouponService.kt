/*
 * Wraps two coupon API calls, both keyed by AppConfig's shop id, as Flowables through
 * RequestAdapter.
 */
package com.nineyi.module.coupon.service

import app.callbacks.MigrationPrefs
import com.nineyi.base.retrofit.DisplayCodeException
import com.nineyi.data.model.ecoupon.ECouponListItem
import com.nineyi.retrofit.NineYiApiClient
import config.AppConfig
import io.reactivex.Flowable
import membership.MemberService
import requests.RequestAdapter

/** The shop's e-coupons: the list, and taking one (its code). */
class CouponService(val migrationPrefs: MigrationPrefs, val memberService: MemberService) {
    fun getECouponList(): Flowable<List<ECouponListItem>> =
        RequestAdapter.adapt(NineYiApiClient.client.couponApi.getECouponList(AppConfig.getShopId()))

    fun takeCoupon(eCouponId: Long): Flowable<String> =
        RequestAdapter.adapt(NineYiApiClient.client.couponApi.takeECoupon(AppConfig.getShopId(), eCouponId)).map {
            // A reply with null Data becomes a DisplayCodeException carrying its return code and
            // message (empty strings when null), so the Flowable fails instead of emitting null.
            it.Data ?: throw DisplayCodeException(it.ReturnCode.orEmpty(), it.Message.orEmpty())
        }
}
