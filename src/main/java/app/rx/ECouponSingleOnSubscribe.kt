/*
 * Backs a Single with one coupon's offline outer URL and code. Each subscription launches
 * MemberCouponFetchCoroutine on the Default dispatcher with error logging off, and passes the same
 * emitter for both result and error.
 */
package app.rx

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ECouponSingleOnSubscribe(private val couponId: Long) :
        SingleOnSubscribe<Pair<String?, String?>> {

    override fun subscribe(emitter: SingleEmitter<Pair<String?, String?>>) {
        CoroutineScope(Dispatchers.Default).launch {
            MemberCouponFetchCoroutine(
                    logErrors = false,
                    couponId = couponId,
                    resultEmitter = emitter,
                    errorEmitter = emitter
            ).fetch()
        }
    }
}
