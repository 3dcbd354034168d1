/*
 * Fetches one member coupon by id through the suspend coupon API and hands its offline outer URL
 * and code to a Single on the main thread. OuterUrlCodePairCoroutine performs the emit. Failures
 * go to errorEmitter.onError and are logged first only when logErrors is set.
 */
package app.rx

import config.AppConfig
import api.suspend.CouponApi
import app.error.ErrorHandler
import com.nineyi.data.model.ecoupon.v2.CouponChannel
import com.nineyi.data.model.ecoupon.v2.CouponSort
import com.nineyi.data.model.ecoupon.v2.CouponType
import com.nineyi.data.model.ecoupon.v2.MemberCouponResponse
import io.reactivex.SingleEmitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MemberCouponFetchCoroutine(
        private val logErrors: Boolean,
        private val couponId: Long,
        private val resultEmitter: SingleEmitter<Pair<String?, String?>>,
        private val errorEmitter: SingleEmitter<Pair<String?, String?>>,
) {

    suspend fun fetch() {
        @Suppress("TooGenericExceptionCaught", "SwallowedException")
        try {
            val response: MemberCouponResponse =
                    CouponApi.fetchMemberCoupons(
                            AppConfig.couponPageStart,
                            AppConfig.couponPageSize,
                            0,
                            1,
                            CouponType.All,
                            0,
                            CouponChannel.All,
                            0,
                            CouponSort.UsingFarToClose,
                            listOf(couponId)
                    )

            // Only the first coupon in the list is read. A null data, a null list or an empty list
            // all give null here. That null still emits a pair of nulls rather than an error.
            val memberCoupon = response.data?.list?.firstOrNull()
            withContext(Dispatchers.Main) {
                OuterUrlCodePairCoroutine(resultEmitter, memberCoupon)
                        .emit()
            }
        } catch (error: Throwable) {
            if (logErrors) {
                ErrorHandler.handleError(error)
            }
            errorEmitter.onError(error)
        }
    }
}
