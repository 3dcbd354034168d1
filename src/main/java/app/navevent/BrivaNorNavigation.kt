package app.navevent

/** Where the member zone goes next. */
sealed class BrivaNorNavigation {
    class CouponDetail(val id: Long) : BrivaNorNavigation()
    class ECouponDetail(val id: Long) : BrivaNorNavigation()
    object BirthdayECoupon : BrivaNorNavigation()
    object Empty : BrivaNorNavigation()
}
