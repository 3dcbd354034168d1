/*
 * Models a page of the card's point transactions and the reply saying whether trades link to their
 * order detail; data defaults to a TransactionData with a null list and a count of 0, so data
 * itself is never null.
 */
package com.nineyi.data.model.brivanor

import com.nineyi.data.model.gson.NineyiDate
import java.math.BigDecimal

/** A page of the card's point transactions. */
class TransactionReturnCode(val returnCode: String? = null, val message: String? = null, val data: TransactionData = TransactionData())

/**
 * transactionList stays null, not empty, when the reply omits it, so callers must handle both
 * cases.
 */
class TransactionData(val transactionList: List<TransactionInfo>? = null, val totalCount: Int = 0)

/** One point transaction. */
class TransactionInfo(
    val code: String? = null,
    val date: NineyiDate = NineyiDate(),
    val points: BigDecimal = BigDecimal.ZERO,
    val occurType: String? = null,
    val displayForOccurType: String? = null,
    val displayForOrderId: String? = null,
    val description: String? = null,
    val displayForOccurInfo: String? = null,
)

/** Whether trades link to their order detail. */
class TransactionLinkEnableResult(val returnCode: String? = null, val data: TransactionLinkEnable? = null)

class TransactionLinkEnable(val enableLink: Boolean? = null)
