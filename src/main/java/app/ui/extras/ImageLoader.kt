package app.ui.extras

import android.content.Context
import android.widget.ImageView
import com.squareup.picasso.Picasso

/** Loads pictures into image views. */
class ImageLoader private constructor(private val picasso: Picasso) {
    fun loadImage(imageView: ImageView, url: String?) {
        if (!url.isNullOrEmpty()) picasso.load(url).into(imageView)
    }

    companion object {
        private var instance: ImageLoader? = null

        @JvmStatic
        fun getInstance(context: Context): ImageLoader =
            instance ?: ImageLoader(Picasso.Builder(context.applicationContext).build()).also { instance = it }
    }
}
