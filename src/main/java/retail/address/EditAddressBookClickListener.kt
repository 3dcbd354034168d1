/*
 * Dialog button handler that opens the address book web page in edit mode for one address id. It
 * builds the route arguments and navigates from the fragment's activity to a route named by a
 * fixed string.
 */
package retail.address

import android.content.DialogInterface
import router.Router
import com.nineyi.base.router.args.AddressBookWebFragmentArgs
import com.nineyi.px.selectstore.delivery.RetailStoreAddressSelectFragment
import com.nineyi.web.AddressBooksWebViewFragment

class EditAddressBookClickListener(
    private val fragment: RetailStoreAddressSelectFragment,
    private val addressId: Long
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        Router.build(
            AddressBookWebFragmentArgs(AddressBooksWebViewFragment.Mode.Edit.value, this.addressId).toBundle(),
            "com.nineyi.base.router.args.AddressBookWebFragment"
        ).navigate(fragment.activity, null)
    }
}
