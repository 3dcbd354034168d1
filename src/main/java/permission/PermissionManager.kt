package permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Asks for a runtime permission. A permission that is granted already, or that this API level
 * does not ask for, is skipped. Otherwise the callback gets the request (it may show the prompt
 * at once) and the prompt is shown; its answer comes to onResult, then onComplete.
 */
class PermissionManager {
    interface PermissionCallback {
        fun onStart()
        fun onRequest(request: PermissionRequest)
        fun onResult(result: PermissionResult)
        fun onSkip()
        fun onFailure(permissionException: PermissionFailure)
        fun onComplete()
    }

    fun request(activity: ComponentActivity, callback: PermissionCallback, type: Int) {
        callback.onStart()
        val permissions = permissionsFor(type).filter {
            activity.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED
        }
        if (permissions.isEmpty()) {
            callback.onSkip()
            callback.onComplete()
            return
        }
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register("permission-$type", ActivityResultContracts.RequestMultiplePermissions()) {
            launcher?.unregister()
            callback.onResult(PermissionResult(it))
            callback.onComplete()
        }
        val request = PermissionRequest {
            try {
                launcher.launch(permissions.toTypedArray())
            } catch (e: RuntimeException) {
                launcher.unregister()
                callback.onFailure(PermissionFailure(e.toString()))
                callback.onComplete()
            }
        }
        callback.onRequest(request)
        request()
    }

    companion object {
        const val NOTIFICATION_REQUEST = 1
        const val READ_IMAGES = 2

        /** The permissions that a request type asks for on this API level. */
        fun permissionsFor(type: Int): List<String> = when {
            type == NOTIFICATION_REQUEST && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> listOf(Manifest.permission.POST_NOTIFICATIONS)
            type == READ_IMAGES && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> listOf(Manifest.permission.READ_MEDIA_IMAGES)
            type == READ_IMAGES -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            else -> emptyList()
        }
    }
}
