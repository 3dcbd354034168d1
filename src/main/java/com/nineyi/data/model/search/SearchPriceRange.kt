package com.nineyi.data.model.search

import java.math.BigDecimal

/** The lowest and highest price among a search's products. */
data class SearchPriceRange(val Min: BigDecimal?, val Max: BigDecimal?)
