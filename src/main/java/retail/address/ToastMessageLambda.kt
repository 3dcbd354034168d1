/*
 * Shows the message carried by an error event in a short toast, using the fragment's context.
 */
package retail.address

import android.widget.Toast
import com.nineyi.px.selectstore.delivery.RetailStoreAddressSelectFragment

class ToastMessageLambda(private val fragment: RetailStoreAddressSelectFragment) : (ShowErrorEvent) -> Unit {
    override fun invoke(event: ShowErrorEvent) {
        val context = fragment.context
        val errorMsg = event.message
        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show()
    }
}
