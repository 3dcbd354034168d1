/*
 * shouldShow defaults to true, so ShowPopupLoadingEvent() asks to show; toString omits the Event
 * suffix.
 */
package retail.address

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class ShowPopupLoadingEvent(
    val shouldShow: Boolean = true
) {
    override fun toString(): String = "ShowPopupLoading(shouldShow=$shouldShow)"
}
