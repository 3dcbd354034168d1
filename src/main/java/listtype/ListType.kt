package listtype

/** Which coupons a coupon list shows. */
enum class ListType { Collect }
