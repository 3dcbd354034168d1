package api.suspend

import com.apollographql.apollo.ApolloClient
import config.AppConfig

/** The shop's GraphQL (Apollo) clients, on the same /graphql endpoint as the app's other GraphQL requests. */
object GraphQLApiClient {
    val bffClient: ApolloClient by lazy { ApolloClient.builder().serverUrl(AppConfig.apiBaseUrl + "graphql").build() }

    /** The same endpoint, sending persisted (hashed) queries. */
    val bffPersistedQueryClient: ApolloClient by lazy {
        ApolloClient.builder().serverUrl(AppConfig.apiBaseUrl + "graphql").enableAutoPersistedQueries(true).build()
    }
}
