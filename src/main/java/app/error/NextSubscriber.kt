package app.error

/**
 * Passes each item to [onNextCallback].
 */
class NextSubscriber(
    private val onNextCallback: ((Any) -> Unit)
) : BaseSubscriber<Any>() {

    /**
     * Errors fall through to BaseSubscriber.onError, which only logs them.
     */
    override fun onNext(t: Any) {
        onNextCallback(t)
    }
}
