package soldout

/** What a sold-out card offers: nothing, or the stores nearby that still hold it. */
enum class SoldOutActionType { SOLD_OUT, NEARBY_STOCK }
