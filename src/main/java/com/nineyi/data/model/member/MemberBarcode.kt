package com.nineyi.data.model.member

/** The member's barcode reply. */
class MemberBarcode(val ReturnCode: String? = null, val Data: MemberBarcodeData? = null)

class MemberBarcodeData(val Barcode: String? = null, val BarcodeType: String? = null)

/** The member's e-invoice carrier reply. */
class CarrierCode(val ReturnCode: String? = null, val Data: CarrierCodeData? = null)

class CarrierCodeData(val CarrierCode: String? = null)

/** The member's VIP info reply: the shop's member card the member holds. */
class VipInfoReply(val ReturnCode: String? = null, val datum: VipInfoDatum? = null)

class VipInfoDatum(val vipShopMemberCard: VipShopMemberCard? = null)

class VipShopMemberCard(val cardCode: String? = null)
