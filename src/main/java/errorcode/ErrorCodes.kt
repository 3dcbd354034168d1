package errorcode

/** The parts of an error code shown to the member: where it came from and which feature failed. */
object ErrorCodes {
    enum class Source(val code: String) { ECoupon("EC"), O2OApi2("O2") }

    enum class Feature(val code: String) { CouponOfflineUse("COU") }
}
