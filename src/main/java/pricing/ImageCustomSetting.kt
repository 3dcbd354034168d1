package pricing

import android.widget.ImageView

/** How a card's picture is shown: its height to width ratio and, when set, its scale type. */
class ImageCustomSetting {
    var heightWidthRatio: Double = 1.0
    var scaleType: ImageView.ScaleType? = null
}
