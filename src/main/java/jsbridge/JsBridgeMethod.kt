package jsbridge

import app.jsbridge.JsMethod

/** The bridge event a payload class answers: its name and the bridge entry point it comes through. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
internal annotation class JsBridgeMethod(val eventName: String, val method: JsMethod)
