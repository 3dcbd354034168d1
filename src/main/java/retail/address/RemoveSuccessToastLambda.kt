/*
 * Shows a short toast confirming that an address book entry was removed. The event's own contents
 * are not read; its arrival alone triggers the toast.
 */
package retail.address

import android.widget.Toast
import base.R
import com.nineyi.px.selectstore.delivery.RetailStoreAddressSelectFragment

class RemoveSuccessToastLambda(private val fragment: RetailStoreAddressSelectFragment) : (RemoveAddressBookSuccessEvent) -> Unit {
    override fun invoke(event: RemoveAddressBookSuccessEvent) {
        Toast.makeText(
            fragment.context,
            fragment.resources.getString(R.string.retail_store_delivery_address_book_remove_success),
            Toast.LENGTH_SHORT
        ).show()
    }
}
