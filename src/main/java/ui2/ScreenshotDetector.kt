/*
 * register starts a main-dispatcher coroutine that turns media-store change callbacks into a flow
 * of image URIs, lets bursts settle, and hands each remaining URI to ScreenshotQueryCollector. The
 * observer stays registered only while that coroutine runs.
 */
package ui2

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * Watches the media store for changed images and checks whether they look like screenshots.
 */
class ScreenshotDetector(
    val context: Context,
    val detectListener: ScreenshotDetectListener,
) {

    /**
     * Cancelling this job ends collection, which triggers awaitClose and unregisters the observer.
     */
    var detectJob: Job? = null

    fun register() {
        detectJob = CoroutineScope(Dispatchers.Main).launch {
            // With debounce(500L), a burst of changes less than 500 ms apart reaches the collector
            // only as its last URI.
            channelFlow<Uri> {
                val observer = object : ContentObserver(null) {
                    override fun onChange(selfChange: Boolean, uri: Uri?) {
                        super.onChange(selfChange, uri)
                        // Forwards only URIs whose text contains the external images content URI;
                        // trySend does not suspend, so it can be called from this callback.
                        if (uri != null && uri.toString().contains(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) {
                            trySend(uri)
                        }
                    }
                }
                // Passing true also reports changes to descendant URIs, such as single entries
                // under the image collection.
                context.contentResolver.registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    true,
                    observer
                )
                awaitClose { context.contentResolver.unregisterContentObserver(observer) }
            }
                .debounce(500L)
                .collect(ScreenshotQueryCollector(this@ScreenshotDetector))
        }
    }
}
