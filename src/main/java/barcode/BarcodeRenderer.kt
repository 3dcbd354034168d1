package barcode

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

/** The barcode renderer: draws a member's code as a bitmap (zxing). */
class BarcodeRenderer {
    interface Callback {
        fun onLoaded(bitmap: Bitmap?)
        fun onFailed()
    }

    /**
     * Draws [code] in [type] ("QRCode" for a QR code, anything else Code 128) at [width] x [height]
     * px. An empty code or one the format can't hold fails. [flags] has no effect here.
     */
    fun render(callback: Callback, width: Int, height: Int, code: String?, type: String?, flags: Int) {
        if (code.isNullOrEmpty()) return callback.onFailed()
        val format = if (type.equals("QRCode", ignoreCase = true)) BarcodeFormat.QR_CODE else BarcodeFormat.CODE_128
        val matrix = try {
            MultiFormatWriter().encode(code, format, width, if (format == BarcodeFormat.QR_CODE) width else height / 3)
        } catch (e: Exception) {
            return callback.onFailed()
        }
        val pixels = IntArray(matrix.width * matrix.height) { matrix.get(it % matrix.width, it / matrix.width).let { on -> if (on) Color.BLACK else Color.WHITE } }
        callback.onLoaded(Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888))
    }

    companion object {
        /** The barcode's size in px: four fifths of the screen's width. */
        @JvmStatic
        fun barcodeSize(activity: Activity): Int = activity.resources.displayMetrics.widthPixels * 4 / 5
    }
}
