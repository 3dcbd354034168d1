/*
 * A banner page: a centre-cropped picture filling the frame, with a white centred title laid over
 * it, both filled from a BannerItem by setup.
 */
package banner

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ui.extras.ImageLoader

/** One banner page: its picture, with its title over it. */
class BannerView(context: Context) : FrameLayout(context) {
    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val title = TextView(context).apply { gravity = Gravity.CENTER; setTextColor(Color.WHITE); textSize = 20f }

    init {
        setBackgroundColor(Color.parseColor("#FF6D4C41"))
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The title is added after the image so that it draws on top of it.
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setup(item: BannerItem) {
        title.text = item.title
        // A null or empty url loads nothing, so the view keeps its current picture or shows the
        // background colour.
        ImageLoader.getInstance(context).loadImage(image, item.imageUrl)
    }
}
