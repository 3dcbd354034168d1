package coupon

/** The product card settings that the result's cards use. */
open class CouponApiClient(val displaySetting: String? = null, val labelSetting: String? = null) {
    open fun productCardType(): String? = null

    /** A coupon flow's result when the member cancelled it. */
    object Cancelled : CouponApiClient()
}
