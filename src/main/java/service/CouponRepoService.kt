package service

/** The coupon repo's service handle; it holds nothing the repo calls. */
object CouponRepoService
