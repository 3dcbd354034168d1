package androidx.camera.camera2.internal

import androidx.camera.core.SafeCloseImageReaderProxy
import androidx.room.InvalidationTracker

import com.facebook.internal.FileLruCache

import scroll.ScrollHost

// [a] selects which action runs on [b].
class q2(val b: Any, val a: Int) : Runnable {
    override fun run() {
        // Any a other than 0, 1 or 2 treats b as a ScrollHost.
        when (a) {
            0 -> (b as SafeCloseImageReaderProxy).safeClose()
            1 -> InvalidationTracker.a(b as InvalidationTracker)
            2 -> FileLruCache.a(b as FileLruCache)
            else -> {
                val host = b as ScrollHost
                // Scrolls to the content's bottom edge, keeping x at 0.
                ScrollHost.getScrollView(host).smoothScrollTo(0, ScrollHost.getContentView(host).bottom)
            }
        }
    }
}
