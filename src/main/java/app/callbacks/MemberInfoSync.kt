/*
 * Holds lazily built preference stores and listeners for member data, and refreshes that data on
 * demand. refreshMemberData starts two independent Refresh tasks, one for the member barcode and
 * one for the invoice carrier, each on the scope of its own BarcodeUpdater.
 */
package app.callbacks

import android.content.Context
import barcode.BarcodeMode
import barcode.BarcodeUpdateTask
import barcode.BarcodeUpdater
import kotlinx.coroutines.launch
import prefs.PrefsProvider
import prefs.PrefsType
import updates.UpdateType

class MemberInfoSync(
    val context: Context
) {
    val cookieStore: Lazy<*> = lazy {
        PrefsProvider.get(context, PrefsType.CookieStore)
    }
    /**
     * Both listeners are created only on first access and call back into this instance.
     */
    val cookieListener: Lazy<*> = lazy { CookieAuthPrefsListener(this) }

    val brivaNor: Lazy<*> = lazy {
        PrefsProvider.get(context, PrefsType.BrivaNor)
    }
    /**
     * Preference keys whose change makes MemberKeyPrefsListener refresh.
     */
    val memberKeys = listOf(
        "com.login.member.barcode",
        "com.login.member.barcodetype",
        "com.login.member.einvoicecarrier",
    )

    val memberKeyListener: Lazy<*> = lazy { MemberKeyPrefsListener(this) }

    /**
     * Updates the member barcode and the invoice carrier.
     */
    fun refreshMemberData() {
        val barcodeUpdater = BarcodeUpdater(context)
        val updateType = UpdateType.Refresh
        barcodeUpdater.scope.launch(
            block = BarcodeUpdateTask(updateType, barcodeUpdater, BarcodeMode.MemberBarcode, null)
        )
        val invoiceUpdater = BarcodeUpdater(context)
        invoiceUpdater.scope.launch(
            block = BarcodeUpdateTask(updateType, invoiceUpdater, BarcodeMode.InvoiceCarrier, null)
        )
    }
}
