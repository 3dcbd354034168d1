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

    /** A small picture, fitted to the view, with the default picture while loading. */
    fun loadThumbnail(imageView: ImageView, url: String) = createRequest(defaultImageResId, url, true).into(imageView)

    companion object {
        private var instance: ImageLoader? = null

        @JvmStatic
        fun from(context: Context): ImageLoader = getInstance(context)

        @JvmStatic
        fun with(context: Context): ImageLoader = getInstance(context)

        @JvmStatic
        fun getInstance(context: Context): ImageLoader =
            instance ?: ImageLoader(Picasso.Builder(context.applicationContext).build(), context.applicationContext).also { instance = it }
    }
}
