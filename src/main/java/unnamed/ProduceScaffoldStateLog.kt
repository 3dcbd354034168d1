/*
 * Supplies a fixed log message, and callers can share the single companion instance.
 */
package unnamed

class ProduceScaffoldStateLog: () -> String {
    override fun invoke(): String {
        return "[UICORE] produceScaffoldState"
    }

    companion object {
        val instance = ProduceScaffoldStateLog()
    }
}
