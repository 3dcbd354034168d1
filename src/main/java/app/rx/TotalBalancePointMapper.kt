/*
 * Reads the total balance point from a response, falling back to zero when the code is not
 * API0001, the data is null, or the point itself is null.
 */
package app.rx

import com.nineyi.data.model.brivanor.TotalBalancePointReturnCode
import returncode.RefereeReturnCode

import java.math.BigDecimal

object TotalBalancePointMapper : (TotalBalancePointReturnCode) -> BigDecimal {
    override fun invoke(totalBalancePointReturnCode: TotalBalancePointReturnCode): BigDecimal {
        return if (RefereeReturnCode.API0001.toString() != totalBalancePointReturnCode.returnCode) {
            BigDecimal.ZERO
        } else if (totalBalancePointReturnCode.data == null) {
            BigDecimal.ZERO
        } else {
            totalBalancePointReturnCode.data.totalBalancePoint ?: BigDecimal.ZERO
        }
    }
}
