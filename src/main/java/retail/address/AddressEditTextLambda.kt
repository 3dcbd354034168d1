/*
 * Handles a picked address-book entry by copying its address into the fragment's address field. It
 * then asks the view model to switch delivery to that address and id.
 */
package retail.address

import android.widget.TextView
import com.nineyi.px.selectstore.delivery.RetailStoreAddressSelectFragment

class AddressEditTextLambda(private val fragment: RetailStoreAddressSelectFragment) : (SelectAddressBookEvent) -> Unit {
    override fun invoke(event: SelectAddressBookEvent) {
        val item = event.wrapper
        fragment.addressEditText.text = item.address
        fragment.viewModel.launchSwitchDelivery(item.address, item.id)
    }
}
