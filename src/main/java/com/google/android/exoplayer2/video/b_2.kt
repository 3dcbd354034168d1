package com.google.android.exoplayer2.video

import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.common.util.concurrent.ListenableFuture
import scanner.BarcodeScannerExecutor

// Runs one of two tasks, chosen by [a].
class b_2(
    val a: Int,
    val b: Any,
    val c: Any,
) : Runnable {

    override fun run() {
        when (a) {
            0 -> VideoRendererEventListener.EventDispatcher.a(
                b as VideoRendererEventListener.EventDispatcher,
                c as DecoderCounters
            )
            else -> {
                val executor = b as BarcodeScannerExecutor
                val future = c as ListenableFuture<ProcessCameraProvider>
                executor.cameraProvider = future.get()
                executor.startCamera()
            }
        }
    }
}
