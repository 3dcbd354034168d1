/*
 * Shows a confirmation dialog when a remove-address-book request arrives, with cancel, edit and
 * remove choices for the one address the event names. The event's address id is passed into both
 * the edit and the delete click listeners, so each of those buttons acts on that same entry.
 */
package retail.address

import android.app.AlertDialog
import base.R
import com.nineyi.px.selectstore.delivery.RetailStoreAddressSelectFragment

class AddressBookPopupLambda(private val fragment: RetailStoreAddressSelectFragment) : (RemoveAddressBookRequestEvent) -> Unit {
    override fun invoke(event: RemoveAddressBookRequestEvent) {
        val addressId = event.addressId
        // The neutral, negative and positive slots only set where each button sits. Setting
        // cancelable to true also lets the back key close the dialog, just as the cancel button
        // does.
        val builder = AlertDialog.Builder(fragment.context)
            .setTitle(fragment.resources.getString(R.string.sidebar_location_book))
            .setMessage(fragment.resources.getString(R.string.retail_store_delivery_address_book_popup_message))
            .setNeutralButton(fragment.resources.getString(R.string.cancel), CancelDialogClickListener())
            .setNegativeButton(
                fragment.resources.getString(R.string.retail_store_delivery_address_book_popup_edit),
                EditAddressBookClickListener(fragment, addressId)
            )
            .setPositiveButton(
                fragment.resources.getString(R.string.retail_store_delivery_address_book_popup_remove),
                DeleteAddressBookClickListener(fragment, addressId)
            )
            .setCancelable(true)

        builder.show()
    }
}
