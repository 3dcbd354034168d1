package com.nineyi.scan

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.ui.listener.DialogClickListener
import com.nineyi.R
import scanner.BarcodeScannerExecutor

/** The barcode scanner: the camera starts when its provider is ready; a read barcode pauses it. */
class BarcodeScannerActivity : AppCompatActivity() {

    val barcodeScannerExecutor = BarcodeScannerExecutor(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        barcodeScannerExecutor.prepare()
    }

    /** Shows the read barcode; its button restarts the scanner. */
    fun onBarcodeScanned(barcode: String) {
        barcodeScannerExecutor.stop()
        AlertDialog.Builder(this)
            .setMessage(barcode)
            .setPositiveButton(R.string.ok, DialogClickListener(this, 3))
            .show()
    }
}
