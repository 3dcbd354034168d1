package com.nineyi.graphql.api

/** The body of a GraphQL request. */
class GraphQLRequest(val operationName: String, val query: String, val variables: Map<String, Any?>)
