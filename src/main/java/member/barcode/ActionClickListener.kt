/*
 * Handles clicks by an integer kind. Kind 0 closes the member barcode dialog and then notifies its
 * dismiss callback. Every other kind only logs a message.
 */
package member.barcode

import android.view.View

import app.ui.extras.ErrorReporter
import com.nineyi.brivanor.barcode.membarcode.MemberBarCodeDialogFragment

internal class ActionClickListener(
    private val instance: Any,
    private val kind: Int,
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        // Any kind outside 0 to 2, including negative values, logs the store selector message.
        when (kind) {
            0 -> {
                // The cast throws ClassCastException unless instance is that dialog, so kind 0
                // must be paired with it.
                val fragment = instance as MemberBarCodeDialogFragment
                fragment.dismiss()
                fragment.dismissCallback?.onDismiss()
            }
            // The photo edit, promotion basket and retail store selector screens are not in this
            // build yet.
            1 -> ErrorReporter.getInstance().log("photo edit retake: no photo edit screen")
            2 -> ErrorReporter.getInstance().log("promotion basket click: no promotion basket")
            else -> ErrorReporter.getInstance().log("retail store selector click: no retail store selector")
        }
    }
}
