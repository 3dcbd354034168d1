package app.routing

/** Route names of screens that other issues build. */
object RouteNames {
    const val routingCouponPointExchangeListActivity = "com.nineyi.base.router.args.CouponPointExchangeListActivity"
}
