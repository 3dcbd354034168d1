/*
 * Emits a coupon's offline outer URL and code to a Single as a pair, using null for both when no
 * coupon is given.
 */
package app.rx

import com.nineyi.data.model.ecoupon.v2.MemberCoupon
import io.reactivex.SingleEmitter

internal class OuterUrlCodePairCoroutine(
        private val emitter: SingleEmitter<Pair<String?, String?>>,
        private val memberCoupon: MemberCoupon?,
) {

    fun emit() {
        emitter.onSuccess(
                Pair(
                        memberCoupon?.offlineUseOuterUrl,
                        memberCoupon?.offlineUseOuterCode
                )
        )
    }
}
