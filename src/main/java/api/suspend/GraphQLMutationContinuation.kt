/*
 * Runs an Apollo mutation and suspends on its deferred result, with an app config flag choosing
 * which client runs it.
 */
package api.suspend

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.coroutines.toDeferred

import config.AppConfig

// Persisted queries are sent through a separate BFF client.
internal suspend fun <D : Operation.Data, T, V : Operation.Variables> graphQLMutationContinuation(
    mutation: Mutation<D, T, V>,
) = if (AppConfig.isBffPersistedQueryEnabled()) {
    // When the flag is on, the persisted-query client runs the mutation.
    GraphQLApiClient.bffPersistedQueryClient.mutate(mutation).toDeferred().await()
} else {
    GraphQLApiClient.bffClient.mutate(mutation).toDeferred().await()
}
