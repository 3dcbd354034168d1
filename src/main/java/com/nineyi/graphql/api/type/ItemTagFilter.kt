/*
 * Pairs a tag key and value, which SearchQueryOptions.toMap sends as itemTags.
 */
package com.nineyi.graphql.api.type

import com.apollographql.apollo.api.Input

data class ItemTagFilter(val key: Input<String>, val value: Input<String>)
