/*
 * Factories for a forwarding subscriber, or one that also logs message-less errors.
 */
package app.error

object Subscribers {
    fun create(onNext: ((Any) -> Unit)): NextSubscriber {
        return NextSubscriber(onNext)
    }

    fun createLogging(onNext: ((Any) -> Unit)): LoggingSubscriber {
        return LoggingSubscriber(onNext)
    }
}
