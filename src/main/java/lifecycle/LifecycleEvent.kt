package lifecycle

/** A Back press handed to a handler: it lets the default handling go on, or closes the screen. */
class LifecycleEvent(private val onProceed: () -> Unit, private val onFinish: () -> Unit) {
    fun proceed() = onProceed()

    fun finish() = onFinish()
}
