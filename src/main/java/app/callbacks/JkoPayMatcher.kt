/*
 * Tells whether a platform string maps to the JKOPay target type.
 */
package app.callbacks

import pay.PayTargetType

object JkoPayMatcher : (String) -> Boolean {
    override fun invoke(platform: String): Boolean =
        PayTargetType.from(platform) == PayTargetType.JKOPay
}
