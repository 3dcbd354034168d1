/*
 * Tells whether a platform string maps to the ICashPay target type.
 */
package app.callbacks

import pay.PayTargetType

object ICashPayMatcher : (String) -> Boolean {
    override fun invoke(platform: String): Boolean =
        PayTargetType.from(platform) == PayTargetType.ICashPay
}
