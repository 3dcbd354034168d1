package managers

import android.view.View
import android.widget.ImageView
import app.ui.extras.ImageLoader

/** The login screen's analytics state of the login under way. */
class FaManager {
    var loginMethod: String? = null

    fun clear() {
        loginMethod = null
    }

    fun reset() {
        loginMethod = ""
    }
}

class ImageLoaderManager(val imageLoader: ((ImageView?, String) -> Unit)?) {
    companion object {
        fun of(loader: ImageLoader) = ImageLoaderManager { view, url -> view?.let { loader.loadImage(it, url) } }
    }
}

/** Shows and hides a progress view. */
class ProgressBarManager(private val progress: View) {
    fun show() {
        progress.visibility = View.VISIBLE
    }

    fun hide() {
        progress.visibility = View.GONE
    }
}
