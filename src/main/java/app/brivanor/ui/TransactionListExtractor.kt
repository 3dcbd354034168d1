/*
 * Turns a single transaction response into display items. It throws ApiErrorException with the
 * server message unless the return code is API0001, and it maps using the repository's current
 * transactionLinkEnabled value.
 */
package app.brivanor.ui

import com.nineyi.data.model.brivanor.TransactionReturnCode
import com.nineyi.brivanor.v2.loyaltypoint.ApiErrorException
import returncode.RefereeReturnCode

internal class TransactionListExtractor(val repository: LoyaltyPointRepository) : (TransactionReturnCode) -> List<TransactionInfoWrapper> {

    @Throws(ApiErrorException::class)
    override fun invoke(data: TransactionReturnCode): List<TransactionInfoWrapper> {
        if (RefereeReturnCode.API0001.toString() != data.returnCode) {
            throw ApiErrorException(data.message)
        }
        return repository.mapTransactions(data.data.transactionList)
    }
}
