// Stands in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle), whose cameras
// need a device: binding gives no camera unless a test sets `camera`.
package androidx.camera.lifecycle

import android.content.Context
import androidx.concurrent.futures.ResolvableFuture
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {

    fun bindToLifecycle(owner: LifecycleOwner): Any? = camera

    companion object {
        @JvmStatic
        var camera: Any? = null

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            ResolvableFuture.create<ProcessCameraProvider>().also { it.set(ProcessCameraProvider()) }
    }
}
