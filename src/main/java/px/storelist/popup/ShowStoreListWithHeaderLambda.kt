/*
 * Works like the plain show-list handler but also shows the header view. Neither that handler nor
 * the empty handler hides the header again.
 */
package px.storelist.popup

import android.view.View
import com.nineyi.px.selectstore.storelistpopup.RetailStoreListPopup
import retail.address.ShowListWithoutCurrentStoreEvent

internal class ShowStoreListWithHeaderLambda(private val popup: RetailStoreListPopup) : Function1<ShowListWithoutCurrentStoreEvent, Unit> {
    override fun invoke(storeList: ShowListWithoutCurrentStoreEvent) {
        popup.binding.storeListView.visibility = View.VISIBLE
        popup.binding.emptyView.visibility = View.GONE
        popup.binding.headerView.visibility = View.VISIBLE
        popup.adapter.stores = storeList.list
        popup.adapter.notifyDataSetChanged()
    }
}
