/*
 * Holds mutable state shared by MemberInfoLoader, LoyaltyDataFetcher, TransactionListExtractor and
 * VipDisplaySettingsHandler. It also turns server transaction records into TransactionInfoWrapper
 * items. Because the mapping reads transactionLinkEnabled, the flag's value at call time decides
 * whether a Transaction entry gets a detail page.
 */
package app.brivanor.ui

import com.nineyi.data.model.brivanor.TransactionInfo

internal class LoyaltyPointRepository(val service: LoyaltyPointService) {

    /**
     * A null list yields an empty list. Each occurType string is compared with the toString of the
     * TransactionType constants, and any value that matches none becomes OthersTransaction.
     */
    fun mapTransactions(transactionInfoList: List<TransactionInfo>?): List<TransactionInfoWrapper> {
        return transactionInfoList?.map {
            val occurType =
                when (it.occurType) {
                    TransactionType.Transaction.toString() -> {
                        // Without an enabled transaction link the entry has no detail page
                        if (transactionLinkEnabled == true) {
                            TransactionType.Transaction
                        } else {
                            TransactionType.TransactionNoDetail
                        }
                    }
                    TransactionType.CustomerService.toString() -> TransactionType.CustomerService
                    TransactionType.SystemSchedule.toString() -> TransactionType.SystemSchedule
                    TransactionType.ECouponExchange.toString() -> TransactionType.ECouponExchange
                    TransactionType.Promotion.toString() -> TransactionType.Promotion
                    else -> TransactionType.OthersTransaction
                }
            TransactionInfoWrapper(
                code = it.code,
                date = it.date,
                points = it.points,
                occurType = occurType, displayForOccurType = it.displayForOccurType, displayForOrderId = it.displayForOrderId, description = it.description, displayForOccurInfo = it.displayForOccurInfo
            )
        } ?: emptyList()
    }
    /**
     * Starts null; mapTransactions treats null the same as false.
     */
    var transactionLinkEnabled: Boolean? = null

    /**
     * Starts null; MemberInfoLoader fills it from the default card, and LoyaltyDataFetcher sends
     * it with its balance and transaction requests.
     */
    var membershipCardCode: String? = null

    /**
     * Both flags are copied from the display settings by VipDisplaySettingsHandler.
     */
    var showPointExchangeECoupon = false

    var showPointSwapEntry = false
}
