/*
 * A suspend task for a coroutine scope. Depending on mode, it fetches the member barcode and its
 * type, or the e-invoice carrier code, for the shop. It writes them to preferences and then calls
 * onDone.
 */
package barcode

import api.suspend.getCarrierCode
import api.suspend.getMemberBarcode
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import prefs.PrefsProvider
import prefs.PrefsType
import updates.UpdateType

/** Fetches the mode's code from the web API and stores it in the member preferences; then runs onDone, if any. */
class BarcodeUpdateTask(
    val updateType: UpdateType,
    val updater: BarcodeUpdater,
    val mode: BarcodeMode,
    val onDone: (() -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = PrefsProvider.get(updater.context, PrefsType.BrivaNor).edit()
        when (mode) {
            // A failed call or a missing Data writes nothing, but the edit is still applied and
            // onDone still runs.
            BarcodeMode.MemberBarcode -> getMemberBarcode(AppConfig.getShopId()).getOrNull()?.Data?.let {
                prefs.putString("com.login.member.barcode", it.Barcode).putString("com.login.member.barcodetype", it.BarcodeType)
            }
            BarcodeMode.InvoiceCarrier -> getCarrierCode(AppConfig.getShopId()).getOrNull()?.Data?.let {
                prefs.putString("com.login.member.einvoicecarrier", it.CarrierCode)
            }
        }
        prefs.apply()
        // This runs after apply, so the in-memory preferences already hold the new values.
        onDone?.invoke()
    }
}
