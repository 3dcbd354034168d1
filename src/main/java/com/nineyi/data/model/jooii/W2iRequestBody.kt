package com.nineyi.data.model.jooii

/** A word-to-item recommendation request: the word the products are recommended for. */
data class W2iRequestBody(val keyword: String)
