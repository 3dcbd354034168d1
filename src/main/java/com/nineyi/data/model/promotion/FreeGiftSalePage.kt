package com.nineyi.data.model.promotion

/** A free gift's sale page reply: its short description under Data. */
class FreeGiftSalePage(val Data: FreeGiftSalePageData? = null)

class FreeGiftSalePageData(val ShortDescription: String? = null)
