package couponroute

import com.nineyi.nineyirouter.RouteMeta
import router.Routes

/** Routes into the coupon screens. */
object CouponRoutes {
    /** The detail of the member's coupon; from names the list it was opened from. */
    @JvmStatic
    fun toCouponDetail(eCouponId: Long, eCouponSlaveId: Long, from: String): RouteMeta = Routes.of(Routes.routingCouponDetail).apply {
        extras.putLong("com.nineyi.extra.coupon_id", eCouponId)
        extras.putLong("com.nineyi.extra.coupon_slave_id", eCouponSlaveId)
        extras.putString("com.nineyi.extra.from", from)
    }
}
