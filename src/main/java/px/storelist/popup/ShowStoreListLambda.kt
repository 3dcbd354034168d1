/*
 * Handles a show-list event by showing the store list and hiding the empty view. It then hands the
 * event's stores to the popup adapter and redraws every row.
 */
package px.storelist.popup

import android.view.View
import com.nineyi.px.selectstore.storelistpopup.RetailStoreListPopup
import retail.address.ShowListEvent

internal class ShowStoreListLambda(private val popup: RetailStoreListPopup) : Function1<ShowListEvent, Unit> {
    override fun invoke(storeList: ShowListEvent) {
        popup.binding.storeListView.visibility = View.VISIBLE
        popup.binding.emptyView.visibility = View.GONE
        popup.adapter.stores = storeList.list
        popup.adapter.notifyDataSetChanged()
    }
}
