package searchresult

/**
 * Pay type and shipping type
 */
data class PayAndShippingType(
    val payTypeList: List<FilterType>,
    val shippingTypeList: List<FilterType>,
)
