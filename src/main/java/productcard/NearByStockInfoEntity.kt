package productcard

/** What the nearby-stock link of a card asks about. */
data class NearByStockInfoEntity(val storeId: Int, val productName: String, val productInfoId: Long)
