package com.nineyi.data.model.brivanor

import java.math.BigDecimal

/** The card code to bind to the member in the shop. */
class MemberBindCardRequestBody(val shopId: Int, val cardCode: String)

/** The bind reply: the bound card's code. */
class MemberBindCardData(val returnCode: ReturnCode? = null, val message: String? = null, val data: Data? = null) {
    enum class ReturnCode { API0001, API0002, API0003 }
    class Data(val membershipCardCode: String? = null)
}

/** Each card's points, their value and the stored value. */
class MemberCardsDetailData(val data: List<CardDetail>? = null) {
    class CardDetail(
        val code: String? = null,
        val point: BigDecimal? = null,
        val pointsToDollars: BigDecimal? = null,
        val walletAmount: BigDecimal? = null,
    )
}

/** The shop's kinds of member card: title and picture. */
class MembershipCardMetaData(val data: List<CardMeta>? = null) {
    class CardMeta(val id: Int = 0, val title: String? = null, val imageUrl: String? = null)
}

/** Which card operations the shop offers. */
class MembershipCardOperationSettings(val data: List<OperationSetting>? = null) {
    class OperationSetting(val type: MembershipCardOperationType? = null, val isEnabled: Boolean = false)
}

/** The card operations: binding a card and finding a forgotten card code. */
enum class MembershipCardOperationType { BindCard, ForgetCardCode }

/** Whether the member can pay with the wallet. */
class MemberWalletSettingsData(val data: Data? = null) {
    class Data(val canPay: Boolean = false)
}

class MemberCardUnbindRequestBody(val shopId: Int, val cardCode: String)

class MemberCardUnbindData(val returnCode: ReturnCode? = null, val message: String? = null) {
    enum class ReturnCode { API0001, API0002 }
}

/** Moves all points of one card to another. */
class TransferPointRequestBody(val shopId: Int, val fromCardCode: String, val toCardCode: String)

class TransferPointData(val returnCode: ReturnCode? = null, val message: String? = null) {
    enum class ReturnCode { API0001, API0002 }
}

/** The card to make the member's default. */
class MemberDefaultCardSettingRequestBody(val shopId: Int, val cardCode: String)

class MemberDefaultCardSettingData(val returnCode: String? = null, val message: String? = null)

/** Asks for the shop's cards held under the member's phone that are not bound yet. */
class ForgottenMembershipCardsRequestBody(val shopId: Int)

/** The cards found, each with its code masked. */
class ForgottenMembershipCardsData(val returnCode: String? = null, val message: String? = null, val data: List<ForgottenCard>? = null) {
    class ForgottenCard(val id: Int = 0, val cardMetaId: Int = 0, val maskedCode: String? = null)
}

/** Whether the shop finds forgotten card codes. */
class MemberCardForgottenEnableData(val returnCode: String? = null, val data: Boolean = false)

/** The card code read to the member's phone by a voice call. */
class ForgottenCardSmsData(val returnCode: String? = null, val message: String? = null)
