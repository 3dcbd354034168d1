package app.ui.extras

import app.error.ErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

class PollerLaunch<T>(
    private val reportErrors: Boolean,
    private val onFinish: CoroutineScope.() -> Unit,
    private val poller: TimedCoroutineAction<T>
) {
    suspend fun CoroutineScope.launchPolling() {
        try {
            // Each round checks the flag, runs execute, then waits timeoutMillis; flowOn(IO) moves
            // this loop off the collector's context.
            channelFlow<T> {
                while (true) {
                    // polling ends once the poller's flag is cleared
                    if (!poller.enabled) break
                    val result = poller.execute()
                    this.send(result)
                    delay(poller.timeoutMillis)
                }
            }
                .flowOn(Dispatchers.IO)
                .collect(PollerCollector(poller))
        } catch (e: Throwable) {
            if (reportErrors) {
                ErrorHandler.handleError(e)
            }
        } finally {
            // Runs whether polling stops by flag, error or cancellation.
            this.onFinish()
        }
    }
}
