/*
 * Crops the centre square of the bitmap and draws it as an antialiased circle on a new transparent
 * ARGB_8888 bitmap. Both the source and the cropped square are recycled.
 */
package app.ui.extras

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation
import kotlin.math.min

class CircleTransformation : Transformation {
    override fun transform(source: Bitmap?): Bitmap? {
        if (source == null) return null

        // For a 300x200 source, size is 200, x is 50 and y is 0.
        val size = min(source.width, source.height)

        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val squaredBitmap = Bitmap.createBitmap(source, x, y, size, size)
        squaredBitmap.setHasAlpha(true)
        if (squaredBitmap != source) {
            source.recycle()
        }

        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        // CLAMP repeats the edge pixels if the circle samples outside the square.
        val shader = BitmapShader(
            squaredBitmap,
            Shader.TileMode.CLAMP,
            Shader.TileMode.CLAMP
        )
        paint.shader = shader
        paint.isAntiAlias = true

        val r = size / 2f
        canvas.drawCircle(r, r, r, paint)

        squaredBitmap.recycle()
        return bitmap
    }

    /**
     * Constant key, because the result depends only on the source.
     */
    override fun key(): String {
        return "circle"
    }
}
