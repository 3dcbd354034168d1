package app.ui.extras

/** Told when a picture has loaded or failed; both do nothing unless overridden. */
open class ImageLoadCallback {
    open fun onSuccess() {}
    open fun onError() {}
}
