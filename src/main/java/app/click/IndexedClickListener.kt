package app.click

import android.view.View
import retail.address.AddressBookAdapter
import retail.address.SelectAddressBookEvent

/** A click on a list's row: type 1 picks the saved address at [position] of an [AddressBookAdapter]. */
class IndexedClickListener(private val target: Any, private val position: Int, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            1 -> (target as AddressBookAdapter).run {
                viewModel.addressBookSelection.value = SelectAddressBookEvent(addressBooks[position])
            }
        }
    }
}
