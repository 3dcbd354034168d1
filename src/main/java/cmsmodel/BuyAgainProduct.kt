package cmsmodel

/** A product the shopper bought before. */
class BuyAgainProduct(val salePageId: Int = 0, val title: String = "", val price: Double = 0.0)
