package scanner

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/** Runs the camera's scanning; the camera stays null where none can be had. */
class BarcodeScannerExecutor(private val activity: FragmentActivity) {
    var cameraProvider: ProcessCameraProvider? = null
    var camera: Any? = null
    var running = false

    /** Starts the camera once the provider is ready. */
    fun prepare() {
        val future = ProcessCameraProvider.getInstance(activity)
        future.addListener(CameraStartRunnable(1, this, future), ContextCompat.getMainExecutor(activity))
    }

    fun startCamera() {
        camera = cameraProvider?.bindToLifecycle(activity)
        if (camera != null) {
            start()
        }
    }

    fun start() {
        running = true
    }

    fun stop() {
        running = false
    }
}
