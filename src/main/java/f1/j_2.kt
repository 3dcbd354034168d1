package f1

import com.apollographql.apollo.api.Input

/** A value as a GraphQL input; when it is not to be sent, an absent one. */
fun <T> j_2(value: T, send: Boolean): Input<T> = if (send) Input.fromNullable(value) else Input.absent()
