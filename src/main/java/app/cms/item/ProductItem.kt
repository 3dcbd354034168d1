package app.cms.item

/** A product of a product module. */
class ProductItem(val salePageId: Int = 0, val title: String = "", val price: Double = 0.0)
