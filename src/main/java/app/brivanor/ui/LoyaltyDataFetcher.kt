/*
 * Requests one member's point balance, transaction list and transaction-link setting side by side,
 * then merges them with the card list passed to invoke into a LoyaltyPointUiState. The requests
 * are joined with combineLatest, so a state is built only after each one has emitted, and again on
 * any later emission. The combiner writes transactionLinkEnabled into the shared repository before
 * it maps the transactions, because mapTransactions reads that flag. The card code sent is
 * whatever repository.membershipCardCode holds when invoke is called.
 */
package app.brivanor.ui

import app.callbacks.FlowableHelper
import com.nineyi.base.api.NineYiApiClientV2
import com.nineyi.data.model.brivanor.TotalBalancePointReturnCode
import com.nineyi.data.model.brivanor.TransactionLinkEnableResult
import com.nineyi.data.model.brivanor.TransactionReturnCode
import com.nineyi.brivanor.v2.loyaltypoint.ApiErrorException
import returncode.RefereeReturnCode
import io.reactivex.Flowable

internal class LoyaltyDataFetcher(val repository: LoyaltyPointRepository, val memberId: Int) : (List<MemberCard>) -> Flowable<LoyaltyPointUiState> {

    override fun invoke(data: List<MemberCard>): Flowable<LoyaltyPointUiState> {
        // An exception thrown inside the combiner ends the returned Flowable with that error
        // instead of emitting a state.
        return Flowable.combineLatest(
            NineYiApiClientV2.getWebApiService().getLoyaltyPoints(memberId, repository.membershipCardCode).compose(FlowableHelper.shouldComputationChecker()),
            NineYiApiClientV2.getWebApiService().getTransaction(
                memberId,
                0,
                PAGE_SIZE,
                repository.membershipCardCode
            ).compose(
                FlowableHelper.shouldComputationChecker()
            ),
            NineYiApiClientV2.getWebApiService().getIsTransactionLinkEnable(memberId).compose(
                FlowableHelper.shouldComputationChecker()
            ),

            Function3Adapter { totalBalancePoint, info, isLinkEnable ->
                val totalBalancePointReturnCode =
                    totalBalancePoint as TotalBalancePointReturnCode
                val infoReturnCode = info as TransactionReturnCode
                val transactionLinkEnableReturnCode =
                    isLinkEnable as TransactionLinkEnableResult

                // This must run before mapTransactions below. A null data or enableLink leaves the
                // flag null, and every Transaction entry then maps to TransactionNoDetail.
                repository.transactionLinkEnabled =
                    transactionLinkEnableReturnCode.data?.enableLink

                // A balance or transaction failure aborts with the server message, and the balance
                // is checked first; a failed link query does not abort.
                if (RefereeReturnCode.API0001.toString() != totalBalancePointReturnCode.returnCode) {
                    throw ApiErrorException(totalBalancePointReturnCode.message)
                } else if (RefereeReturnCode.API0001.toString() != infoReturnCode.returnCode) {
                    throw ApiErrorException(infoReturnCode.message)
                } else if (RefereeReturnCode.API0001.toString() != transactionLinkEnableReturnCode.returnCode) {
                    // A failed link query falls back to links being enabled
                    repository.transactionLinkEnabled = true
                }

                val balanceData = totalBalancePointReturnCode.data
                val items =
                    repository.mapTransactions(infoReturnCode.data.transactionList)
                val itemCount = infoReturnCode.data.totalCount

                LoyaltyPointUiState(balanceData, items, itemCount, data)
            }
        )
    }

    companion object {
        /**
         * Passed to getTransaction right after 0 as the number of entries requested.
         */
        private const val PAGE_SIZE = 20
    }
}
