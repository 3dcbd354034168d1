package app.icon

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue

/** The app's icons; each is drawn as a solid dot of the icon's size and colour. */
object IconDrawables {
    fun iconDrawable(context: Context, iconCode: Int, size: Float, sizeUnit: Int, color: Int): Drawable {
        val px = TypedValue.applyDimension(sizeUnit, size, context.resources.displayMetrics).toInt()
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
            setSize(px, px)
        }
    }
}
