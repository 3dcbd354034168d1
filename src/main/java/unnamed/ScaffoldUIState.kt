/*
 * Scaffold UI state that carries only a processing flag and is marked @Stable for Compose.
 */
package unnamed

import androidx.compose.runtime.Stable

@Stable
data class ScaffoldUIState(
    val isProcessing: Boolean,
)
