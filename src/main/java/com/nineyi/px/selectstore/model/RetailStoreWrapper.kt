package com.nineyi.px.selectstore.model

/** One of the shop's retail stores; distance in km from the shopper's location, when known. */
data class RetailStoreWrapper(
    val id: Int,
    val name: String,
    val address: String,
    val area: String,
    val distance: Double? = null,
)
