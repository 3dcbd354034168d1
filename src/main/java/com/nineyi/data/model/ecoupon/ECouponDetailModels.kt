package com.nineyi.data.model.ecoupon

import com.nineyi.data.model.gson.NineyiDate

/** One e-coupon as its detail screen shows it. */
class ECouponDetail {
    var Id: Long = 0L
    var SlaveId: Long = 0L
    var Name: String? = null
    var DiscountPrice: Double = 0.0
    var ECouponUsingMinPrice: Double = 0.0
    var UsingStartDateTime: NineyiDate = NineyiDate()
    var UsingEndDateTime: NineyiDate = NineyiDate()
    var ShopName: String? = null
    var Rules: String? = null
    var IsOffline: Boolean = false
    var ExchangePoint: Int = 0
    var LocationIds: List<Int> = emptyList()
}

/** The reply to the detail request. */
class ECouponDetailReturnCode {
    var ReturnCode: String? = null
    var ECouponDetail: ECouponDetail? = null
}

/** What verifying a coupon at a store answers. */
class ECouponVerifyData {
    var ECouponId: Long = 0L
    var ECouponSlaveId: Long = 0L
    var BarCodeTypeDef: String? = null
    var VipMemberBarCode: String? = null
    var ECouponCode: String? = null
    var ECouponCustomVerificationCode1: String? = null
    var ECouponCustomVerificationCode2: String? = null
    var ECouponCustomVerificationCode3: String? = null
    var UsingDateTime: String? = null
    var ExchangeLocationId: Long = 0L
    var IsUsingCustomVerificationCode: Boolean = false
}

/** The reply to verifying a coupon. */
class ECouponVerifyReturnCode {
    var ReturnCode: String? = null
    var Data: ECouponVerifyData = ECouponVerifyData()
}

/** A verified coupon's barcode. */
class CampaignMemberBarcodeData {
    var campaignId: Long = 0L
    var campaignSlaveId: Long = 0L
    var barcodeType: String? = null
    var vipMemberBarCode: String? = null
    var qrCode: String? = null
    var campaignCode: String? = null
    var campaignCode1: String? = null
    var campaignCode2: String? = null
    var campaignCode3: String? = null
    var usingDateTime: String? = null
    var usingStore: String? = null
    var exchangeLocationId: Long = 0L
    var isUsingCustomVerificationCode: Boolean = false
}

/** The reply to the barcode request. */
class CampaignMemberBarcodeResponse {
    var returnCode: String? = null
    var barcodeData: CampaignMemberBarcodeData? = null
}

/** The products a coupon applies to, and how many. */
class ECouponProductList(val productList: List<ECouponProduct>?, val count: Int)

class ECouponProduct(val salePageId: Int, val title: String?, val price: Double)

class ECouponProductListReturnCode(val returnCode: String?, val data: ECouponProductList?)

/** The categories a coupon applies to. */
class ECouponProductCategoryReturnCode(
    val returnCode: String?,
    val categoryList: List<category.Category>?,
)
