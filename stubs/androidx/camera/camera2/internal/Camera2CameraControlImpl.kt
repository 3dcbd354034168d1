// Stands in for the camera library's camera control (CameraX's Camera2CameraControlImpl, whose
// static `c` the served library doesn't have); nothing in the app drives a camera.
package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter

class Camera2CameraControlImpl {
    companion object {
        /** Completes the completer at once; returns a tag naming the work. */
        @JvmStatic
        fun c(control: Camera2CameraControlImpl, completer: CallbackToFutureAdapter.Completer<Void>): Any? {
            completer.set(null)
            return "Camera2CameraControlImpl.c"
        }
    }
}
