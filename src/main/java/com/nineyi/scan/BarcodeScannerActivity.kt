package com.nineyi.scan

import androidx.appcompat.app.AppCompatActivity

/** The barcode scanner. */
class BarcodeScannerActivity : AppCompatActivity() {
    /** Runs the camera's scanning; the camera stays null where none can be had. */
    class BarcodeScannerExecutor {
        var camera: Any? = null
        var running = false

        fun start() {
            running = true
        }
    }

    val barcodeScannerExecutor = BarcodeScannerExecutor()
}
