/*
 * Receives the barcode renderer's result for the member barcode dialog. It hides the progress bar
 * on success and on failure, and sets the image only when a bitmap arrives.
 */
package member.barcode

import android.graphics.Bitmap
import android.view.View

import barcode.BarcodeRenderer
import com.nineyi.brivanor.barcode.membarcode.MemberBarCodeDialogFragment


class BarCodeCallback(private val fragment: MemberBarCodeDialogFragment) : BarcodeRenderer.Callback {
    override fun onLoaded(bitmap: Bitmap?) {
        fragment.progressBar.value.visibility = View.GONE
        if (bitmap != null) {
            fragment.barCodeImage.value.setImageBitmap(bitmap)
        }
    }

    override fun onFailed() {
        fragment.progressBar.value.visibility = View.GONE
    }
}
