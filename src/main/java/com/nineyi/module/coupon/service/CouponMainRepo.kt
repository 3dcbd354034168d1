package com.nineyi.module.coupon.service

import app.callbacks.PreferenceStore
import app.rx.BiFunctionAdapter
import app.rx.CouponBuilder
import app.rx.CouponListMapper
import app.rx.ECouponListToFlowable
import app.rx.ECouponStatusRepository
import com.nineyi.data.model.ecoupon.ECouponListItem
import com.nineyi.data.model.ecoupon.ECouponStatusList
import config.ValueProvider
import couponlist.ConstantErrorFunction
import couponlist.CouponStatusMapper
import couponmodel.Coupon
import io.reactivex.Flowable

/** The coupon list: the shop's e-coupons joined with the member's statuses; taking a coupon. */
class CouponMainRepo(
    val couponService: CouponService,
    val memberService: membership.MemberService,
    val statusRepository: ECouponStatusRepository,
    val pageSize: Int,
    val accountService: PreferenceStore,
) {
    val helper = CouponStatusHelper()
    val statusTime = 0L

    /** The codes of the coupons taken here, by e-coupon and slave id: the status list carries none. */
    private val takenCodes = mutableMapOf<Pair<Long, Long>, String>()

    fun buildIdString(eCouponList: List<ECouponListItem>): String = eCouponList.joinToString(",") { it.ECouponId.toString() }

    @Suppress("UNCHECKED_CAST")
    fun getCouponList(valueProvider: ValueProvider?): Flowable<List<Coupon>> =
        couponService.getECouponList().flatMap { list ->
            Flowable.zip(Flowable.just(list), ECouponListToFlowable(this, valueProvider)(list), BiFunctionAdapter(CouponBuilder(this)))
        }.map(CouponListMapper(CouponListTransform())).doOnNext { list ->
            (list as List<Coupon>).forEach { it.code = takenCodes[it.data.eCouponId to it.data.slaveId] }
        } as Flowable<List<Coupon>>

    /** The coupon's code after taking it, its dates and slave id from the member's status (the latest held); fallback on any error. */
    @Suppress("UNCHECKED_CAST")
    fun takeCoupon(coupon: Coupon, fallback: String): Flowable<String> =
        couponService.takeCoupon(coupon.data.eCouponId).flatMap { code ->
            statusRepository.fetchStatusList(coupon.data.eCouponId.toString(), 0, pageSize, null, statusTime)
                .doOnNext { list ->
                    list.MemberECouponStatusList.lastOrNull()?.let { coupon.data.slaveId = it.ECouponSlaveId }
                    takenCodes[coupon.data.eCouponId to coupon.data.slaveId] = code
                }
                .map(CouponStatusMapper(coupon, code))
        }.onErrorReturn(ConstantErrorFunction(fallback)) as Flowable<String>

    companion object {
        @JvmField
        val EMPTY_STATUS_LIST = ECouponStatusList()
    }
}
