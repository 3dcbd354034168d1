package com.nineyi.scan

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import api.suspend.getPoyaScanResult
import app.prefs.PxPreferences
import app.ui.listener.DialogClickListener
import com.nineyi.R
import kotlinx.coroutines.launch
import scanner.BarcodeScannerExecutor

/** The barcode scanner: the camera starts when its provider is ready; a read barcode pauses it. */
class BarcodeScannerActivity : AppCompatActivity() {

    val barcodeScannerExecutor = BarcodeScannerExecutor(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        barcodeScannerExecutor.prepare()
    }

    /** Shows the read barcode with the current store's result for it; its button restarts the scanner. */
    fun onBarcodeScanned(barcode: String) {
        barcodeScannerExecutor.stop()
        lifecycleScope.launch {
            val result = runCatching { getPoyaScanResult(PxPreferences(this@BarcodeScannerActivity).currentStoreId(), barcode) }.getOrNull()
            val product = result?.Data
            AlertDialog.Builder(this@BarcodeScannerActivity)
                .setTitle(barcode)
                .setMessage(if (product != null) getString(R.string.scan_result_product, product.Title, product.StockQty) else result?.Message ?: getString(R.string.scan_result_failed))
                .setPositiveButton(R.string.ok, DialogClickListener(this@BarcodeScannerActivity, 3))
                .show()
        }
    }
}
