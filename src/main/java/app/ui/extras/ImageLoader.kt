package app.ui.extras

import android.content.Context
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

/** Loads pictures into image views. */
class ImageLoader private constructor(val picasso: Picasso, val context: Context) {
    /** The picture shown while loading and when a load fails. */
    val defaultImageResId: Int = android.R.color.darker_gray

    /** A load of url with the default picture as placeholder and error; fit scales it to the view. */
    fun createRequest(defaultResId: Int, url: String, fit: Boolean): RequestCreator =
        picasso.load(url).placeholder(defaultResId).error(defaultResId).tag(context).let { if (fit) it.fit() else it }

    fun loadImage(imageView: ImageView, url: String?) {
        if (!url.isNullOrEmpty()) picasso.load(url).into(imageView)
    }

    fun load(imageView: ImageView, url: String?) = loadImage(imageView, url)

    /** Loads url into imageView, with placeholder while loading and on failure; an empty url shows the placeholder. */
    fun load(url: String?, imageView: ImageView, placeholder: Int, callback: ImageLoadCallback) {
        if (url.isNullOrEmpty()) {
            imageView.setImageResource(placeholder)
            return
        }
        picasso.load(url).placeholder(placeholder).error(placeholder).into(imageView, object : com.squareup.picasso.Callback {
            override fun onSuccess() = callback.onSuccess()
            override fun onError(e: Exception?) = callback.onError()
        })
    }

    /** Loads url into imageView with the placeholder; a missing url shows the placeholder and reports an error. */
    fun load(url: String?, imageView: ImageView, placeholderResId: Int, callback: com.squareup.picasso.Callback) {
        if (url.isNullOrEmpty()) {
            imageView.setImageResource(placeholderResId)
            callback.onError(IllegalArgumentException("no image url"))
        } else {
            picasso.load(url).placeholder(placeholderResId).into(imageView, callback)
        }
    }

    /** A small picture, fitted to the view, with the default picture while loading. */
    fun loadThumbnail(imageView: ImageView, url: String) = createRequest(defaultImageResId, url, true).into(imageView)

    companion object {
        @JvmStatic
        fun with(context: Context): ImageLoader = getInstance(context)

        private var instance: ImageLoader? = null

        @JvmStatic
        fun from(context: Context): ImageLoader = getInstance(context)

        @JvmStatic
        fun getInstance(context: Context): ImageLoader =
            instance ?: ImageLoader(Picasso.Builder(context.applicationContext).build(), context.applicationContext).also { instance = it }
    }
}
