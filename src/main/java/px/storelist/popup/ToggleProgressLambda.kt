/*
 * Shows the popup's progress view while the loading event's shouldShow is true and hides it
 * otherwise, without touching the list or empty views.
 */
package px.storelist.popup

import android.view.View
import com.nineyi.px.selectstore.storelistpopup.RetailStoreListPopup
import retail.address.ShowPopupLoadingEvent

internal class ToggleProgressLambda(private val popup: RetailStoreListPopup) : Function1<ShowPopupLoadingEvent, Unit> {
    override fun invoke(event: ShowPopupLoadingEvent) {
        popup.binding.progressView.visibility = if (event.shouldShow) View.VISIBLE else View.GONE
    }
}
