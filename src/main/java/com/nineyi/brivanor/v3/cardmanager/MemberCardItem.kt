package com.nineyi.brivanor.v3.cardmanager

import com.nineyi.brivanor.v3.cardmanager.MemberCardManagerAdapter.CardItemType
import java.math.BigDecimal

/** One row of the card manager: a member card, or the footer. */
class MemberCardItem(
    val type: CardItemType,
    val cardCode: String,
    val title: String,
    val coverImage: String,
    val isDefault: Boolean,
    /** A card applied for online is the member's own and can't be unbound. */
    val hideUnbindBtn: Boolean,
    val isShowBarcode: Boolean,
    val pointBalance: BigDecimal?,
    val pointTransformRatio: BigDecimal?,
    val isShowPointInfo: Boolean,
    val isTransformable: Boolean,
    val isTransferable: Boolean,
    val ewalletBalance: BigDecimal?,
    val isShowEvalueInfo: Boolean,
)
