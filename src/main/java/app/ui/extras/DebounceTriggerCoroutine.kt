package app.ui.extras

import app.error.ErrorHandler
import kotlinx.coroutines.delay

class DebounceTriggerCoroutine(
    private val logErrors: Boolean,
    private val trigger: ResettableDebounceTrigger,
) {
    suspend fun run() {
        try {
            // wait again whenever ready was set during the delay; act once a delay passed without it
            while (trigger.ready) {
                // Cleared before waiting, so a set from outside during the delay can be detected.
                trigger.ready = false
                delay(500)
                if (!trigger.ready) {
                    // The stored job is cancelled before the action runs.
                    trigger.job?.cancel()
                    trigger.action?.invoke()
                }
            }
        } catch (e: Throwable) {
            if (logErrors) {
                ErrorHandler.handleError(e)
            }
        } finally {
            // ensure that the ready flag is restored or the work would never get triggered
            trigger.ready = true
        }
    }
}
