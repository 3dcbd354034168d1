package com.nineyi.data.model.ecoupon

/** One shop's e-coupons, as the saved promotion list holds them. */
class ECouponShopECoupon {
    var ECouponList: ArrayList<ECouponDetail>? = null
}

/** The saved promotion list: e-coupons by shop. */
class ECouponShopECouponList {
    var ShopECouponList: ArrayList<ECouponShopECoupon>? = null
}
