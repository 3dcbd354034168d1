package shophome

import android.content.Context
import app.price.CurrencyFormatter
import com.nineyi.data.model.ecoupon.ECouponDetail

/** The texts of an e-coupon's dialog. */
object ECouponTexts {
    /** The big title: the coupon's discount in the shop's currency. */
    fun getBigTitle(context: Context, detail: ECouponDetail): String =
        CurrencyFormatter.of(detail.DiscountPrice.toBigDecimal()).toString()
}
