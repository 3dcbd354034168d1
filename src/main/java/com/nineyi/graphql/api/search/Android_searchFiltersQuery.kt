/*
 * Builds the searchFilters GraphQL request from a shop, a keyword, a search type and options, and
 * models the reply's category, pay-type and shipping-type option lists.
 */
package com.nineyi.graphql.api.search

import com.apollographql.apollo.api.Input
import com.nineyi.graphql.api.GraphQLRequest
import com.nineyi.graphql.api.type.SearchQueryOptions
import com.nineyi.graphql.api.type.SearchType

/** The filters (categories, pay and shipping types) that a search's products offer. */
class Android_searchFiltersQuery(
    val shopId: Int,
    val keyword: String?,
    val searchType: Input<SearchType>,
    val options: Input<SearchQueryOptions>,
) {
    /**
     * searchType goes as its enum name, for example PARTNUMBER, and options goes as the map of its
     * defined fields; either one becomes null when its Input holds no value.
     */
    fun request() = GraphQLRequest(OPERATION_NAME, QUERY, mapOf(
        "shopId" to shopId,
        "keyword" to keyword,
        "searchType" to searchType.value?.name,
        "options" to options.value?.toMap(),
    ))

    class Response(val data: Data?)
    class Data(val searchFilters: SearchFilters?)
    class SearchFilters(val categories: List<Option>?, val payTypes: List<Option>?, val shippingTypes: List<Option>?)
    /**
     * Only categories ask for count in QUERY, so pay-type and shipping-type options keep count at
     * its default of 0.
     */
    class Option(val key: String = "", val title: String = "", val count: Int = 0)

    companion object {
        const val OPERATION_NAME = "android_searchFilters"
        const val QUERY = "query android_searchFilters(\$shopId: Int!, \$keyword: String, \$searchType: SearchType, \$options: SearchQueryOptions) " +
            "{ searchFilters(shopId: \$shopId, keyword: \$keyword, searchType: \$searchType, options: \$options) " +
            "{ categories { key title count } payTypes { key title } shippingTypes { key title } } }"
    }
}
