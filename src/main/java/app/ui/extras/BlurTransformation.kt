/*
 * Picasso transformation that, when enabled, shrinks the bitmap to a quarter per side and blurs it
 * with a stack blur; when disabled the source is returned unchanged. A horizontal pass writes
 * blurred channels into r, g and b, and a vertical pass reads them back and writes into pix,
 * keeping each pixel's alpha. The enabled flag is part of key(), so blurred and plain results get
 * separate cache keys.
 */
package app.ui.extras

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.squareup.picasso.Transformation
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class BlurTransformation(
    context: Context,
    private val enabled: Boolean,
) : Transformation {
    override fun transform(
        source: Bitmap,
    ): Bitmap {
        var bitmap = source
        if (enabled) {
            // A 400x200 source becomes 100x50, so the blur touches 1/16 of the pixels. A side that
            // rounds to 0 is kept at 1 pixel, because createScaledBitmap rejects 0.
            val scale = 0.25f
            val width = maxOf(1, Math.round(bitmap.width * scale))
            val height = maxOf(1, Math.round(bitmap.height * scale))
            var blurred = Bitmap.createScaledBitmap(bitmap, width, height, false)
            // A mutable copy is needed because setPixels below writes into this bitmap.
            blurred = blurred.copy(blurred.config, true)
            val w = blurred.width
            val h = blurred.height
            val len = w * h
            val pix = IntArray(len)
            val w1 = w - 1

            Log.e("pix", "$w $h $len")
            // pix is row-major: the pixel at (x, y) sits at index y * w + x.
            blurred.getPixels(pix, 0, w, 0, 0, w, h)
            val h1 = h - 1
            val radius = 4
            val div = radius + radius + 1
            val r = IntArray(len)
            val g = IntArray(len)
            val b = IntArray(len)
            var rsum: Int
            var gsum: Int
            var bsum: Int
            var x: Int
            var y: Int
            var i: Int
            var p: Int
            var yp: Int
            var yi: Int
            var yw: Int
            // vmin caches clamped neighbour positions, per column in the first pass and per row in
            // the second, so it is sized for the longer side.
            val vmin = IntArray(max(w, h))
            // For radius 4, div is 9, divsum is 5 and divsum2 is 25, the total of the triangle
            // weights 1,2,3,4,5,4,3,2,1. dv turns a weighted sum into an average: a flat channel
            // of 200 gives 5000 and dv[5000] is 200.
            val divsum = div + 1 shr 1
            val divsum2 = divsum * divsum
            // Holds 6400 entries, which covers the largest sum of 255 * 25 = 6375.
            val dv = IntArray(256 * divsum2)
            i = 0
            while (i < 256 * divsum2) {
                dv[i] = i / divsum2
                i++
            }
            yi = 0
            yw = yi
            // Ring buffer of the div channel triples currently inside the window.
            val stack = Array(div) { IntArray(3) }
            var stackpointer: Int
            var stackstart: Int
            var sir: IntArray
            var rbs: Int
            var routsum2: Int
            var goutsum2: Int
            var boutsum2: Int
            var rinsum2: Int
            var ginsum2: Int
            var binsum2: Int
            val r1 = radius + 1
            // horizontal pass
            y = 0
            // Each row gets its own window and sums, all reset here.
            while (y < h) {
                boutsum2 = 0
                goutsum2 = boutsum2
                routsum2 = goutsum2
                rsum = boutsum2
                gsum = rsum
                bsum = gsum
                rinsum2 = bsum
                ginsum2 = rinsum2
                binsum2 = ginsum2
                // Positions left of 0 are clamped to pixel 0, so the edge pixel is repeated.
                // Entries at i <= 0 go into the out sums (they lose weight as the window moves)
                // and entries at i > 0 into the in sums.
                i = -radius
                while (i <= radius) {
                    p = pix[yi + min(w1, max(i, 0))]
                    sir = stack[i + radius]
                    sir[0] = (p and 0xff0000) shr 16
                    sir[1] = (p and 0x00ff00) shr 8
                    sir[2] = (p and 0x0000ff)
                    rbs = r1 - abs(i)
                    rsum += sir[0] * rbs
                    gsum += sir[1] * rbs
                    bsum += sir[2] * rbs
                    if (i > 0) {
                        rinsum2 += sir[0]
                        ginsum2 += sir[1]
                        binsum2 += sir[2]
                    } else {
                        routsum2 += sir[0]
                        goutsum2 += sir[1]
                        boutsum2 += sir[2]
                    }
                    i++
                }
                stackpointer = radius
                x = 0
                while (x < w) {
                    r[yi] = dv[rsum]
                    g[yi] = dv[gsum]
                    b[yi] = dv[bsum]
                    // Subtracting the out sums drops one weight from every entry on the left half.
                    rsum -= routsum2
                    gsum -= goutsum2
                    bsum -= boutsum2
                    // This slot holds the entry leaving the window; it is reused for the entry
                    // coming in.
                    stackstart = stackpointer - radius + div
                    sir = stack[stackstart % div]
                    routsum2 -= sir[0]
                    goutsum2 -= sir[1]
                    boutsum2 -= sir[2]
                    if (y == 0) {
                        // The clamped right neighbour depends only on x, so it is worked out on
                        // row 0 and reused for every later row.
                        vmin[x] = min(x + radius + 1, w1)
                    }
                    p = pix[yw + vmin[x]]
                    sir[0] = (p and 0xff0000) shr 16
                    sir[1] = (p and 0x00ff00) shr 8
                    sir[2] = (p and 0x0000ff)
                    rinsum2 += sir[0]
                    ginsum2 += sir[1]
                    binsum2 += sir[2]
                    // Adding the in sums raises the weight of every entry on the right half by
                    // one.
                    rsum += rinsum2
                    gsum += ginsum2
                    bsum += binsum2
                    // Advancing the pointer moves the entry now at the centre from the in sums to
                    // the out sums.
                    stackpointer = (stackpointer + 1) % div
                    sir = stack[stackpointer % div]
                    routsum2 += sir[0]
                    goutsum2 += sir[1]
                    boutsum2 += sir[2]
                    rinsum2 -= sir[0]
                    ginsum2 -= sir[1]
                    binsum2 -= sir[2]
                    ++yi
                    x++
                }
                yw += w
                y++
            }


            // vertical pass
            var routsum3: Int
            var goutsum3: Int
            var boutsum3: Int
            var rinsum3: Int
            var ginsum3: Int
            var binsum3: Int
            x = 0
            while (x < w) {
                routsum3 = 0
                goutsum3 = routsum3
                boutsum3 = goutsum3
                rinsum3 = boutsum3
                ginsum3 = rinsum3
                binsum3 = ginsum3
                rsum = binsum3
                gsum = rsum
                bsum = gsum
                // yp starts radius rows above the column; max(0, yp) clamps those rows to row 0.
                yp = -radius * w
                i = -radius
                while (i <= radius) {
                    yi = max(0, yp) + x
                    sir = stack[i + radius]
                    sir[0] = r[yi]
                    sir[1] = g[yi]
                    sir[2] = b[yi]
                    rbs = r1 - abs(i)
                    rsum += r[yi] * rbs
                    gsum += g[yi] * rbs
                    bsum += b[yi] * rbs
                    if (i > 0) {
                        rinsum3 += sir[0]
                        ginsum3 += sir[1]
                        binsum3 += sir[2]
                    } else {
                        routsum3 += sir[0]
                        goutsum3 += sir[1]
                        boutsum3 += sir[2]
                    }
                    // yp stops stepping down at row h1, so the primed row is i clamped to 0..h1
                    // and images shorter than the radius stay in range.
                    if (i < h1) {
                        yp += w
                    }
                    i++
                }
                yi = x
                stackpointer = radius
                y = 0
                while (y < h) {
                    // The mask keeps the original alpha byte; only red, green and blue are
                    // replaced.
                    pix[yi] =
                        (pix[yi] and -0x1000000) or (dv[rsum] shl 16) or (dv[gsum] shl 8) or dv[bsum]
                    rsum -= routsum3
                    gsum -= goutsum3
                    bsum -= boutsum3
                    stackstart = stackpointer - radius + div
                    sir = stack[stackstart % div]
                    routsum3 -= sir[0]
                    goutsum3 -= sir[1]
                    boutsum3 -= sir[2]
                    if (x == 0) {
                        // Stores the row offset (row times w) of the clamped row below, computed
                        // on column 0 and reused for every other column.
                        vmin[y] = min(y + r1, h1) * w
                    }
                    p = x + vmin[y]
                    sir[0] = r[p]
                    sir[1] = g[p]
                    sir[2] = b[p]
                    rinsum3 += sir[0]
                    ginsum3 += sir[1]
                    binsum3 += sir[2]
                    rsum += rinsum3
                    gsum += ginsum3
                    bsum += binsum3
                    stackpointer = (stackpointer + 1) % div
                    sir = stack[stackpointer]
                    routsum3 += sir[0]
                    goutsum3 += sir[1]
                    boutsum3 += sir[2]
                    rinsum3 -= sir[0]
                    ginsum3 -= sir[1]
                    binsum3 -= sir[2]
                    yi += w
                    y++
                }
                x++
            }

            Log.e("pix", "$w $h $len")
            blurred.setPixels(pix, 0, w, 0, 0, w, h)

            // Since a different bitmap is returned, the source is recycled here.
            if (blurred != source) {
                source.recycle()
            }

            bitmap = blurred
        }
        return bitmap
    }

    override fun key(): String {
        return "BlurTransformation:$enabled"
    }
}
