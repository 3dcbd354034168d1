/*
 * Tells whether a platform string maps to the BoCPay target type.
 */
package app.callbacks

import pay.PayTargetType

object BoCPayMatcher : (String) -> Boolean {
    override fun invoke(platform: String): Boolean =
        PayTargetType.from(platform) == PayTargetType.BoCPay
}
