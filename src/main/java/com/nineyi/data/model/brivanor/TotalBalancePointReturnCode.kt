package com.nineyi.data.model.brivanor

import com.nineyi.data.model.gson.NineyiDate
import java.math.BigDecimal

/** The member's loyalty point balance reply for one card. */
class TotalBalancePointReturnCode(val returnCode: String? = null, val message: String? = null, val data: TotalBalancePointData? = null)

/** The card's balance, its earliest-expiring points and its valid points. */
class TotalBalancePointData(
    val totalBalancePoint: BigDecimal? = null,
    val earliestExpirationPoint: LoyaltyPointInfo? = null,
    val isPointHistoryTabBarEnabled: Boolean = false,
    val pointList: List<LoyaltyPointInfo>? = null,
)

/** Points that expire together. */
class LoyaltyPointInfo(val expireDate: NineyiDate? = null, val balancePoint: BigDecimal? = null)
