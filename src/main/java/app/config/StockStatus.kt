package app.config

/** What a sold-out product's cover says: restocking or sold out. */
enum class StockStatus { RESTOCK, OUT_OF_STOCK }

/** The shop's stock status setting: code 1 means sold-out products are being restocked. */
data class StockStatusSource(val stockStatusCode: Int)
