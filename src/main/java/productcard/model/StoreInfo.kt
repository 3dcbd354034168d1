package productcard.model

/** A store a product card's nearby-stock link starts from. */
data class StoreInfo(val storeId: Int, val storeCode: String?, val storeName: String?)
