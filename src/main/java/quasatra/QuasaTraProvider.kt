package quasatra

import com.quasatra.app.morpheus.QuasaTraApp

/** The design SDK app built at launch, when its setting is on. */
object QuasaTraProvider {
    var app: QuasaTraApp? = null
}
