/*
 * A bound service whose binder reports root. onBind hands a RootBinder to the client, and isRooted
 * checks the build tags and a fixed list of file paths.
 */
package com.nineyi.security

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import app.callbacks.RootDetectionInterface
import java.io.File

/** Answers, through RootDetectionInterface, whether the device looks rooted. */
class RootDetectionService : Service() {

    override fun onBind(intent: Intent?): IBinder = RootBinder()

    class RootBinder : RootDetectionInterface.Stub() {
        override fun isRooted(): Boolean =
            Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it).exists() }
    }

    companion object {
        private val SU_PATHS = listOf(
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
        )
    }
}
