/*
 * Runs a block and, if a class it needs is absent at runtime, returns null or throws
 * IllegalArgumentException depending on the app config.
 */
package app.ui.extras

import config.AppConfig

object SafeInvoker {
    inline fun invokeSafely(field: () -> Any?): Any? {
        return try {
            field()
        } catch (exception: NoClassDefFoundError) {
            when (AppConfig.instance.shouldThrowOnMissingClass) {
                true -> throw IllegalArgumentException("Related classes or function is not imported ")
                false -> null
            }
        }
    }
}
