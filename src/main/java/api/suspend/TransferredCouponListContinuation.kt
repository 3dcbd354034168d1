/*
 * Calls getTransferredCouponList on the injected coupon client, always passing 0 and null.
 */
package api.suspend

import api.CouponApiClient

class TransferredCouponListContinuation(private val client: CouponApiClient) {
    suspend operator fun invoke() = client.getTransferredCouponList(0, null)
}
