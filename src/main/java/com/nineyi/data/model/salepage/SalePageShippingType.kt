package com.nineyi.data.model.salepage

/** One way a sale page can be delivered, as the shop names it. */
class SalePageShippingType {
    @JvmField
    var DisplayString: String? = null
}
