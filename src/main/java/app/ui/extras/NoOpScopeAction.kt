/*
 * Coroutine-scope action that does nothing when invoked.
 */
package app.ui.extras

import kotlinx.coroutines.CoroutineScope

object NoOpScopeAction : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {}
}
