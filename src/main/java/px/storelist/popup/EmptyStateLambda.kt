/*
 * Handles the show-empty event by hiding the popup's store list and showing its empty view,
 * leaving the adapter's data as it was.
 */
package px.storelist.popup

import android.view.View
import com.nineyi.px.selectstore.storelistpopup.RetailStoreListPopup
import retail.address.ShowEmptyEvent

internal class EmptyStateLambda(private val popup: RetailStoreListPopup) : Function1<ShowEmptyEvent, Unit> {
    override fun invoke(event: ShowEmptyEvent) {
        popup.binding.storeListView.visibility = View.GONE
        popup.binding.emptyView.visibility = View.VISIBLE
    }
}
