package coupon

/** Hands a coupon flow's result to its listener. */
object CouponResultDispatcher {
    interface ResultListener {
        fun handleResult(result: CouponApiClient)
    }
}
