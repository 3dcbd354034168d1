/*
 * Bundles a suspend task, an optional result callback, a no-op final step, a 60 000 ms timeout and
 * an enabled flag.
 */
package app.ui.extras

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.time.Duration.Companion.seconds

class TimedCoroutineAction<T>(
    val execute: suspend () -> T,
    val onResult: ((T) -> Unit)?,
) {
    val onFinal: (CoroutineScope) -> Unit = NoOpScopeAction
    val timeoutMillis = 60.seconds.inWholeMilliseconds
    var enabled = true
    /**
     * SupervisorJob keeps one failed child from cancelling the scope's other children.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
}
