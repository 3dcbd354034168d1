package com.nineyi.data.model.salepage

/** The SKU ids whose selling quantities are asked for, comma-separated. */
data class SkuPostRawData(val skuIds: String)
