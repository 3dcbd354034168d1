package graphql

/** A GraphQL reply: its data, null when there is none. */
class QueryResponse(val data: Any?)
