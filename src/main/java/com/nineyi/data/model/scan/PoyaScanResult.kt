package com.nineyi.data.model.scan

/** The scanner's result: the product that a store holds under a barcode, or the message why none. */
class PoyaScanResult(val ReturnCode: String? = null, val Message: String? = null, val Data: PoyaScanProduct? = null)

class PoyaScanProduct(val Title: String = "", val StockQty: Int = 0)
