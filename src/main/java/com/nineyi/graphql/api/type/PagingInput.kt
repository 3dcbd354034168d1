package com.nineyi.graphql.api.type

import com.apollographql.apollo.api.Input

/** A page request: how many from which offset. */
data class PagingInput(val count: Input<Int>, val offset: Int)
