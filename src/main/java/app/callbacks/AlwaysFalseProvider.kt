/*
 * Boolean-returning function object whose every call answers false.
 */
package app.callbacks

object AlwaysFalseProvider : () -> Boolean {
    override fun invoke(): Boolean = false
}
