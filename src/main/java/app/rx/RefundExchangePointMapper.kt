/*
 * Unwraps a refund exchange-point toggle response into its enabled value, and throws
 * ApiErrorException with the response's message for any code other than API0001.
 */
package app.rx

import com.nineyi.data.model.newo2o.RefundECouponExPointToggleResponse
import com.nineyi.data.model.newo2o.RefundECouponExchangePointEnabled
import com.nineyi.brivanor.v2.loyaltypoint.ApiErrorException
import returncode.RefereeReturnCode

object RefundExchangePointMapper :
        (RefundECouponExPointToggleResponse) -> RefundECouponExchangePointEnabled {
    override fun invoke(response: RefundECouponExPointToggleResponse): RefundECouponExchangePointEnabled {
        // Destructuring takes the response's first three components by position, so it relies on
        // their declared order.
        val (returnCode, returnMessage, exchangePointEnabled) = response
        return if (RefereeReturnCode.API0001.toString() == returnCode) {
            exchangePointEnabled
        } else {
            throw ApiErrorException(returnMessage)
        }
    }
}
