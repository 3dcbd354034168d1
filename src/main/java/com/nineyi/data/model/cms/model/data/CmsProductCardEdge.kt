package com.nineyi.data.model.cms.model.data

/** A product card's picture shape. */
data class CmsProductCardEdge(val heightWidthRatio: Double = 1.0)
