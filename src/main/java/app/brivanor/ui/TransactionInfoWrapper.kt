/*
 * Holds one transaction row for display, with occurType already resolved to a TransactionType by
 * mapTransactions.
 */
package app.brivanor.ui

import com.nineyi.data.model.gson.NineyiDate
import java.math.BigDecimal

data class TransactionInfoWrapper(
    val code: String?,
    val date: NineyiDate,
    val points: BigDecimal,
    @JvmField val occurType: TransactionType,
    val displayForOccurType: String?,
    @JvmField val displayForOrderId: String?,
    val description: String?,
    val displayForOccurInfo: String?,
)
