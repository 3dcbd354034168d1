/*
 * Shows a confirm dialog with OK and Cancel. Only OK runs the caller's listener; Cancel has no
 * listener and just closes the dialog.
 */
package com.nineyi.product

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.nineyi.R

/** The dialog a product asks before it goes on. */
object ProductDialogHelper {
    @JvmStatic
    fun showConfirmDialog(context: Context, onConfirm: DialogInterface.OnClickListener) {
        AlertDialog.Builder(context)
            .setMessage(R.string.product_confirm_message)
            .setPositiveButton(android.R.string.ok, onConfirm)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
