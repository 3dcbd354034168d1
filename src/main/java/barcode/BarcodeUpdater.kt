package barcode

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** What a barcode update fetches: the member barcode or the e-invoice carrier. */
enum class BarcodeMode { MemberBarcode, InvoiceCarrier }

/** Runs barcode updates off the main thread and stores them in the member preferences. */
class BarcodeUpdater(val context: Context) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
