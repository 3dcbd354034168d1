package com.nineyi.graphql.api.type

import com.apollographql.apollo.api.Input

/** The search's conditions as the GraphQL API takes them. */
class SearchQueryOptions(
    val orderBy: Input<String>,
    val keyword: Input<String>,
    val startPrice: Input<Double>,
    val endPrice: Input<Double>,
    val gender: Input<String>,
    val age: Input<String>,
    val distance: Input<Double>,
    val showDistanceFilter: Input<Boolean>,
    val searchAccurate: Input<Boolean>,
    val categoryId: Input<Int>,
    val itemTags: Input<List<ItemTagFilter>>,
    val sizeTagId: Input<Int>,
    val inStockOnly: Input<Boolean>,
) {
    /** The values that are set, by name. */
    fun toMap(): Map<String, Any?> = listOf(
        "orderBy" to orderBy, "keyword" to keyword, "startPrice" to startPrice, "endPrice" to endPrice,
        "gender" to gender, "age" to age, "distance" to distance, "showDistanceFilter" to showDistanceFilter,
        "searchAccurate" to searchAccurate, "categoryId" to categoryId, "sizeTagId" to sizeTagId, "inStockOnly" to inStockOnly,
    ).filter { it.second.defined }.associate { it.first to it.second.value } +
        (if (itemTags.defined) mapOf("itemTags" to itemTags.value?.map { mapOf("key" to it.key.value, "value" to it.value.value) }) else emptyMap())
}
