/*
 * Shared state for DebounceTriggerCoroutine, which resets ready, cancels job and runs action.
 */
package app.ui.extras

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ResettableDebounceTrigger {
    var job: Job? = null
    var action: (() -> Unit)? = null
    val scope = CoroutineScope(Dispatchers.Default)
    var ready = true
}
