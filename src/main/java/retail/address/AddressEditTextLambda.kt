package retail.address

import android.widget.TextView
import com.nineyi.px.selectstore.delivery.RetailStoreAddressSelectFragment

class AddressEditTextLambda(private val fragment: RetailStoreAddressSelectFragment) : (SelectAddressBookEvent) -> Unit {
    override fun invoke(it: SelectAddressBookEvent) {
        val addrReqParam = it.wrapper
        // Shows the chosen address first, then switches delivery with that entry's address and id.
        fragment.addressEditText.text = addrReqParam.address
        fragment.viewModel.launchSwitchDelivery(addrReqParam.address, addrReqParam.id)
    }
}
