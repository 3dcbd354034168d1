/*
 * Queries a changed image's display name and relative path and calls the detector's listener for
 * each row that looks like a screenshot. Query and read failures are caught and reported inside
 * emit, so one bad URI does not end the detector's flow.
 */
package ui2

import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.flow.FlowCollector
import app.ui.extras.ErrorReporter

class ScreenshotQueryCollector(
    private val detector: ScreenshotDetector,
) : FlowCollector<Uri> {

    override suspend fun emit(uri: Uri) {

        val projection = arrayOf(
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.MediaColumns.RELATIVE_PATH,
        )

        try {
            // use closes the cursor after the rows are read, even on an exception; a null cursor
            // skips the block.
            detector.context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                val pathIndex = cursor.getColumnIndex(MediaStore.MediaColumns.RELATIVE_PATH)
                val nameIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                while (cursor.moveToNext()) {
                    val name = cursor.getString(nameIndex)
                    val path = cursor.getString(pathIndex)

                    // Matches case-insensitively in either field, so a name like IMG_01.JPG counts
                    // through ".jpg", and each matching row triggers its own onScreenshotDetected
                    // call.
                    if (name.contains("screenshot", ignoreCase = true) ||
                        name.contains(".png", ignoreCase = true) ||
                        name.contains(".jpg", ignoreCase = true) ||
                        path.contains("screenshot", ignoreCase = true) ||
                        path.contains(".png", ignoreCase = true) ||
                        path.contains(".jpg", ignoreCase = true)
                    ) {
                        detector.detectListener.onScreenshotDetected()
                    }
                }
            }
        } catch (e: Exception) {
            ErrorReporter.getInstance().recordException(Exception("ScreenShot Detector, queryRelativeDataColumn exception: $e"))
        }
    }
}
