package navigation

import android.content.Context
import router.Routes

/** Opens screens by their route names. */
object Navigator {
    /** The coupon's product page. */
    fun openCouponProduct(context: Context?) = Routes.of("com.nineyi.base.router.args.CouponProduct").navigate(context, null)
}
