// Stand-in for the design SDK's app entry point (the maker's SDK, not served by any registry).
package com.quasatra.app.morpheus

/** The SDK app for one shop domain, language and design server. */
class QuasaTraApp(
    val domain: String,
    val language: String,
    val apiUrl: String,
    val serverType: ServerType,
) {
    var isDebuggable = false
        private set

    fun debuggable(debuggable: Boolean) {
        isDebuggable = debuggable
    }

    /** The information the SDK needs before its first page: here, from what it was built with. */
    suspend fun getPreInitialInformation(): DCInitInfo? = DCInitInfo(domain, language, serverType)
}
