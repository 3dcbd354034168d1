package storestock

/** The stores of an area that hold a product, with how many each holds. */
data class StoreStockArea(val area: String = "", val stores: List<StoreStock> = emptyList(), val cityId: Int = 0)

data class StoreStock(val storeId: Int = 0, val name: String = "", val qty: Int = 0)

/** The shop's note on its stores' stock. */
data class StoreStockDescription(val description: String = "")
