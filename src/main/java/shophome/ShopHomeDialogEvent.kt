package shophome

import com.nineyi.data.model.ecoupon.ECouponDetail

/** What the shop home's coupon dialog shows (ECouponDialogObserver). */
sealed class ShopHomeDialogEvent {
    /** The shop has first-download coupons and the shopper is not logged in: log in to get them. */
    object FirstDownloadV2 : ShopHomeDialogEvent()

    /** The first-download e-coupons: how many, and the first one's detail. */
    class FirstDownloadECoupon(val detail: ECouponDetail?, val count: Int) : ShopHomeDialogEvent()

    /** A first-download coupon of the shop's own. */
    class FirstDownloadCoupon(val coupon: Coupon?) : ShopHomeDialogEvent()

    /** An e-coupon drawn in a promotion. */
    class ECouponDrawOut(val detail: ECouponDetail?) : ShopHomeDialogEvent()

    class Coupon(val id: Int)
}
