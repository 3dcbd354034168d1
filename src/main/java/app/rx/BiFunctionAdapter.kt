/*
 * Wraps a two-argument Kotlin function as an RxJava BiFunction, so a function that combines coupon
 * items with their status list into coupons can be passed wherever Rx expects one.
 */
package app.rx

import com.nineyi.data.model.ecoupon.ECouponListItem
import com.nineyi.data.model.ecoupon.ECouponStatusList
import io.reactivex.functions.BiFunction
import couponmodel.Coupon

internal class BiFunctionAdapter(
        private val function: (List<ECouponListItem>, ECouponStatusList) -> List<Coupon>
) : BiFunction<List<ECouponListItem>, ECouponStatusList, List<Coupon>> {
    override fun apply(eCouponList: List<ECouponListItem>, eCouponStatusList: ECouponStatusList): List<Coupon> {
        return function(eCouponList, eCouponStatusList)
    }
}
