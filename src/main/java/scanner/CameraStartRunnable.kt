package scanner

import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture

// Runs one of two tasks, chosen by [a]. Task 0 called a private ExoPlayer member, which the build
// does not have; it is dropped, and every [a] takes the scanner branch.
class CameraStartRunnable(
    val a: Int,
    val b: Any,
    val c: Any,
) : Runnable {

    override fun run() {
        when (a) {
            else -> {
                val executor = b as BarcodeScannerExecutor
                val future = c as ListenableFuture<ProcessCameraProvider>
                executor.cameraProvider = future.get()
                executor.startCamera()
            }
        }
    }
}
