package storestock

/** The stores of an area that hold a product, with how many each holds. */
data class StoreStockArea(val area: String = "", val stores: List<StoreStock> = emptyList())

data class StoreStock(val storeId: Int = 0, val name: String = "", val qty: Int = 0)
