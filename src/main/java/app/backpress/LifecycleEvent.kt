package app.backpress

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

/** A Back callback that runs [onBackInvoked] with itself as receiver (it can disable itself and hand the press on to [dispatcher]). */
class LifecycleEvent(
    enabled: Boolean,
    val dispatcher: OnBackPressedDispatcher,
    private val onBackInvoked: LifecycleEvent.() -> Unit,
) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() = onBackInvoked()
}
