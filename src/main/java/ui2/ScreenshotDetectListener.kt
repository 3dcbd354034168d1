package ui2

/** Told when a new screenshot shows up in the media store. */
fun interface ScreenshotDetectListener {
    fun onScreenshotDetected()
}
