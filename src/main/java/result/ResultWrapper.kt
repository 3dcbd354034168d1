package result

/** A failure handed to the screen: an error stops the flow, a warning lets it go on. */
sealed class ResultWrapper(@JvmField val throwable: Throwable?) {
    class ErrorResult(throwable: Throwable?) : ResultWrapper(throwable)
    class WarningResult(throwable: Throwable?) : ResultWrapper(throwable)
}
