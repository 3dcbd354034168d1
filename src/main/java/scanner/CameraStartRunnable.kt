package scanner

import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture

// Runs one of two tasks, chosen by [kind]. Task 0 called a private ExoPlayer member, which the build
// does not have; it is dropped, and every [kind] takes the scanner branch.
class CameraStartRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            else -> {
                val executor = target as BarcodeScannerExecutor
                val future = argument as ListenableFuture<ProcessCameraProvider>
                executor.cameraProvider = future.get()
                executor.startCamera()
            }
        }
    }
}
