/*
 * A long press posts a removal request with the id of the row at its bind position and consumes
 * the press.
 */
package retail.address

import android.view.View

class AddressLongClickListener(
    private val adapter: AddressBookAdapter,
    private val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        adapter.viewModel.removeAddressBookEvents
            .postValue(RemoveAddressBookRequestEvent(adapter.addressBooks[position].id))
        return true
    }
}
