/*
 * A no-op (Any) -> Unit function, shared through one instance.
 */
package app.error

internal class UnitFunction : Function1<Any, Unit> {
    override fun invoke(p: Any) {}

    companion object {
        val instance = UnitFunction()
    }
}
