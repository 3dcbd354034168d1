/*
 * Holds the AppEnableStatus query text and the shape of its reply, nested Data to AppState to
 * AppEnableStatus; each level is nullable, down to isEnable itself, so a reader must check every
 * step.
 */
package com.nineyi.graphql.api

/** The GraphQL query for whether the shop's app is switched on. */
class AppEnableStatusQuery {
    class Data(private val appState: AppState?) {
        fun getAppState() = appState
    }

    class AppState(private val appEnableStatus: AppEnableStatus?) {
        fun getAppEnableStatus() = appEnableStatus
    }

    class AppEnableStatus(private val isEnable: Boolean?) {
        fun isEnable() = isEnable
    }

    companion object {
        const val OPERATION_NAME = "AppEnableStatus"
        const val QUERY = "query AppEnableStatus { appState { appEnableStatus { isEnable } } }"
    }
}
