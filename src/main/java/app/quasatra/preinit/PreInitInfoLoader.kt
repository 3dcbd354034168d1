/*
 * Fetches pre-initial information from the app, or returns null when no app is supplied.
 */
package app.quasatra.preinit

import com.quasatra.app.morpheus.DCInitInfo
import com.quasatra.app.morpheus.QuasaTraApp

class PreInitInfoLoader(private val app: QuasaTraApp?) {

    suspend fun load(): DCInitInfo? {
        return app?.getPreInitialInformation()
    }
}
